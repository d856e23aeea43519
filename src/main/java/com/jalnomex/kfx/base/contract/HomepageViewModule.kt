/*
 * Dagger module that supplies the three home page views from factory lambdas, falling back to
 * ClassInstantiator for any view whose lambda is unset. Each setter only stores its lambda in a
 * nullable field, and the matching provider reads that field when Dagger requests the view, so
 * setters must run before the presenter is built.
 */
package com.jalnomex.kfx.base.contract

import com.jalnomex.kfx.core.util.ClassInstantiator
import dagger.Module
import dagger.Provides

@Module
class HomepageViewModule {

    private var themeActivityView: (() -> HomePageV2Contract.ThemeActivityView)? = null

    fun viewThemeActivity(viewInit: () -> HomePageV2Contract.ThemeActivityView) {
        themeActivityView = viewInit
    }

    private var view: (() -> HomePageV2Contract.View)? = null

    fun viewHomepage(viewInit: () -> HomePageV2Contract.View) {
        view = viewInit
    }

    private var likeView: (() -> HomePageV2Contract.LikeView)? = null

    fun viewLike(viewInit: () -> HomePageV2Contract.LikeView) {
        likeView = viewInit
    }

    @Provides
    fun provideThemeActivityView(): HomePageV2Contract.ThemeActivityView {
        // The component declares no scope, so this lambda runs again on every injection of the
        // view.
        return themeActivityView?.let {
            it()
        } ?: ClassInstantiator.instantiate(HomePageV2Contract.ThemeActivityView::class.java)
    }

    @Provides
    fun provideHomepageView(): HomePageV2Contract.View {
        return view?.let {
            it()
        } ?: ClassInstantiator.instantiate(HomePageV2Contract.View::class.java)
    }

    @Provides
    fun provideLikeView(): HomePageV2Contract.LikeView {
        return likeView?.let {
            it()
        } ?: ClassInstantiator.instantiate(HomePageV2Contract.LikeView::class.java)
    }
}
