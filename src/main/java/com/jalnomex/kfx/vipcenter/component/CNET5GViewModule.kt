/*
 * Dagger module supplying CNET5G views lazily. The setters store factory lambdas, and each
 * @Provides method invokes its lambda only when the graph asks for that view. The setters must
 * therefore run before the component resolves the presenter; otherwise the fallback path is taken.
 */
package com.jalnomex.kfx.vipcenter.component

import com.jalnomex.kfx.core.util.ClassInstantiator
import dagger.Module
import dagger.Provides

@Module
class CNET5GViewModule {

    private var transformationListView: (() -> CNET5GContract.TransFormationListView)? = null
    private var postView: (() -> CNET5GContract.PostView)? = null

    fun setTransformationListView(viewInit: (() -> CNET5GContract.TransFormationListView)) {
        this.transformationListView = viewInit
    }

    fun setPostView(viewInit: (() -> CNET5GContract.PostView)) {
        this.postView = viewInit
    }

    // Falls back to a generated instance when no view factory was set
    @Provides
    fun provideTransFormationListView() = transformationListView?.invoke() ?: ClassInstantiator.newInstance(CNET5GContract.TransFormationListView::class.java)

    @Provides
    fun providePostView() = postView?.invoke() ?: ClassInstantiator.newInstance(CNET5GContract.PostView::class.java)

}
