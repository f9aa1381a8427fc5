/*
 * Base for injected data-binding fragments. After inflation, onViewCreated calls the four init
 * hooks, and onDestroyView clears compositeDisposable. Loading state is written to the
 * activity-scoped MainViewModel's loadingLiveData. List and error responses from the domain layer
 * become calls to getListResponse and getError, which subclasses override.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.di.annotation.LayoutId
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainViewModel
import com.quavevex.hoangviet.domain.models.base.BaseError
import com.quavevex.hoangviet.domain.models.base.ListLoadMoreResponse
import com.quavevex.hoangviet.domain.models.base.ListResponse
import com.quavevex.hoangviet.domain.models.base.ResponseType
import dagger.android.support.DaggerFragment
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Inflates the layout named by the subclass's @LayoutId, then runs initViewModel, initView,
 * initData and initListener in that order once the view exists.
 */
abstract class BaseFragment<T : ViewDataBinding> : DaggerFragment() {

    /**
     * Filled by member injection; setLoading uses it to reach the activity-scoped MainViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set in onCreateView, so reading it before the view is created throws.
     */
    lateinit var binding: T

    /**
     * Cleared when the view is destroyed, so subscriptions that touch views end with them.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Casts the host activity, so it throws unless the activity implements ViewController.
     */
    val viewController: ViewController
        get() = requireActivity() as ViewController

    /**
     * Read from a boolean resource, so its value can differ by resource qualifier.
     */
    val isTablet: Boolean
        get() = resources.getBoolean(R.bool.isTablet)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Throws NullPointerException if the subclass has no @LayoutId. The view is not attached
        // to container, because the framework adds it.
        binding = DataBindingUtil.inflate(inflater, javaClass.getAnnotation(LayoutId::class.java)!!.value, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        initView()
        initData()
        initListener()
    }

    override fun onDestroyView() {
        // clear keeps the container usable, unlike dispose, so subscriptions added for a new view
        // after the fragment returns from the back stack still run.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    abstract fun initViewModel()

    abstract fun initView()

    abstract fun initData()

    abstract fun initListener()

    /**
     * Called when the fragment above this one is removed; its data is in arguments.
     */
    abstract fun backFromAddFragment()

    /**
     * Returns true to let the activity handle the back press, false when the fragment did.
     */
    abstract fun backPressed(): Boolean

    open fun showLoading() = setLoading(true)

    open fun hideLoading() = setLoading(false)

    /**
     * Does nothing while detached; every fragment in one activity reaches the same MainViewModel
     * through that activity.
     */
    private fun setLoading(isLoading: Boolean) {
        activity?.let { ViewModelProviders.of(it, viewModelFactory)[MainViewModel::class.java].loadingLiveData.value = isLoading }
    }

    open fun getListResponse(data: MutableList<*>?, isRefresh: Boolean, canLoadMore: Boolean) {
    }

    /**
     * The default only hides loading, so overrides that want this must call super.
     */
    open fun getError(error: String?, code: Int) {
        hideLoading()
    }

    fun handleNetworkError(error: BaseError) {
        // The error code is always passed as 0 here.
        getError(error.message, 0)
    }

    /**
     * A plain list is always reported as a refresh with no more pages, and null data arrives as
     * null.
     */
    fun <U> handleListResponse(response: ListResponse<U>) {
        when (response.type) {
            ResponseType.SUCCESS -> {
                hideLoading()
                getListResponse(response.data?.toMutableList(), true, false)
            }
            ResponseType.ERROR -> getError(response.error?.message, 0)
        }
    }

    /**
     * More pages can load while currentPage is below totalPages: page 2 of 5 gives true, page 5 of
     * 5 gives false, and missing page data makes both 0, so false. Unlike handleListResponse,
     * success here does not hide loading.
     */
    fun <U> handleListLoadMoreResponse(response: ListLoadMoreResponse<U>) {
        when (response.type) {
            ResponseType.SUCCESS -> getListResponse(
                response.data?.data, response.isRefresh,
                (response.data?.currentPage ?: 0) < (response.data?.totalPages ?: 0)
            )
            ResponseType.ERROR -> getError(response.error?.message, 0)
        }
    }
}
