/*
 * Fetches news through NewsViewModel and logs the list data that comes back. The lateinit view
 * model is assigned in initViewModel, so initData and initListener must run after it or the access
 * throws.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.news

import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.databinding.FragmentNewsBinding
import com.quavevex.hoangviet.cleanarchitecture.di.annotation.LayoutId
import com.quavevex.hoangviet.cleanarchitecture.ui.base.BaseFragment
import com.quavevex.hoangviet.domain.models.NewsDomain
import com.quavevex.hoangviet.domain.models.base.ListLoadMoreResponse

@LayoutId(R.layout.fragment_news)
class NewsFragment : BaseFragment<FragmentNewsBinding>() {

    private lateinit var newsViewModel: NewsViewModel

    override fun initViewModel() {
        // Scoping to this fragment with the injected factory keeps the same instance across
        // configuration changes.
        newsViewModel = ViewModelProviders.of(this, viewModelFactory)[NewsViewModel::class.java]
    }

    override fun initData() {
        newsViewModel.fetchNews()
    }

    override fun initListener() {
        newsViewModel.newsLiveData.observe(this, Observer<ListLoadMoreResponse<NewsDomain>> {
            // Null emissions are skipped; non-null responses go to the base handler.
            if (it != null) {
                handleListLoadMoreResponse(it)
            }
        })
    }

    override fun getListResponse(data: MutableList<*>?, isRefresh: Boolean, canLoadMore: Boolean) {
        // Kotlin's nullable toString writes "null" when data is null.
        Log.d("myLog", data.toString())
    }

    override fun backFromAddFragment() {

    }

    override fun backPressed(): Boolean {
       // Always returns true, whatever the fragment's state.
       return true
    }

    override fun initView() {

    }
}
