package com.quavevex.hoangviet.cleanarchitecture.extensions

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.PopupMenu
import androidx.annotation.AnimRes
import androidx.fragment.app.Fragment
import com.quavevex.hoangviet.cleanarchitecture.base.view.dialogfragment.BaseDialogFragment
import com.quavevex.hoangviet.cleanarchitecture.ui.popupmenu.NotePopupMenu
import com.quavevex.hoangviet.cleanarchitecture.ui.popupmenu.ResizePopupMenu
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

fun visible(vararg views: View) {
    views.forEach { it.visible() }
}

fun loadAnimation(view: View, context: Context, @AnimRes anim: Int) {
    view.loadAnimation(context, anim)
}

/**
 * func runs on the main thread after delayMs; disposing the result cancels it.
 */
fun completableTimer(func: () -> Unit, delayMs: Long): Disposable =
    Completable.timer(delayMs, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(func)

fun mainThread(func: () -> Unit): Disposable = AndroidSchedulers.mainThread().scheduleDirect(func)

/**
 * work runs on the io scheduler and onComplete on the main thread; a failure is logged and skips
 * onComplete.
 */
fun io(work: () -> Unit, onComplete: () -> Unit): Disposable =
    Completable.fromAction(work)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(onComplete, { Log.e("io", "background work failed", it) })

/**
 * A null result from work is an error for Single, so it reaches onError.
 */
fun <T> singleIo(work: () -> T, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
    backgroundThreadProcess(Single.fromCallable(work)).subscribe(onSuccess, onError)

fun <T> backgroundThreadProcess(single: Single<T>): Single<T> =
    single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> backgroundThreadProcess(observable: Observable<T>): Observable<T> = observable.backgroundThreadProcess()

/**
 * Shown on the anchor's childFragmentManager, so the dialog's parentFragment is the anchor. func
 * configures the dialog before it is shown.
 */
fun <T : BaseDialogFragment> showDialogFragment(
    anchor: Fragment,
    fragment: Class<T>,
    arguments: HashMap<String, Any>? = null,
    func: T.(T) -> Unit = {}
): T {
    val dialog = fragment.newInstance()
    arguments?.let { dialog.setData(it) }
    dialog.func(dialog)
    dialog.show(anchor.childFragmentManager, fragment.simpleName)
    return dialog
}

/**
 * Item ids are the indexes of titles.
 */
fun createNotePopupMenu(
    anchor: View,
    context: Context,
    titles: ArrayList<Int>,
    func: NotePopupMenu.() -> Unit
): PopupMenu = NotePopupMenu(context, anchor).apply {
    func()
    addTitle(titles)
}.create().also { it.show() }

fun createResizePopupMenu(
    v: View,
    context: Context,
    miscIds: ArrayList<Int>,
    func: (ResizePopupMenu) -> Unit
): PopupMenu = ResizePopupMenu(context, v).also {
    func(it)
    it.addTitle(miscIds)
}.create().also { it.show() }
