/*
 * Dagger module that gives a component the six views of the person main page. Each view is
 * registered as a factory lambda through its setter, for example inside the personInfoViewModel
 * builder. Each @Provides method invokes that lambda when asked. The setters must run before the
 * component requests views, and any slot left unset uses the fallback.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.community.contract.PersonMainPageContract.ActivityListView
import com.jalnomex.kfx.community.contract.PersonMainPageContract.DemandListView
import com.jalnomex.kfx.community.contract.PersonMainPageContract.LikeView
import com.jalnomex.kfx.community.contract.PersonMainPageContract.SomethingListView
import com.jalnomex.kfx.community.contract.PersonMainPageContract.TaskListView
import com.jalnomex.kfx.community.contract.PersonMainPageContract.View
import com.jalnomex.kfx.core.util.ClassInstantiator
import dagger.Module
import dagger.Provides

@Module
class PersonInfoViewModel {
    /**
     * Null means no factory was registered for that view. Calling a setter again replaces the
     * earlier factory, so the last one wins.
     */
    private var view: (() -> View)? = null
    private var somethingListView: (() -> SomethingListView)? = null
    private var demandListView: (() -> DemandListView)? = null
    private var lickView: (() -> LikeView)? = null
    private var activityListView: (() -> ActivityListView)? = null
    private var taskListView: (() -> TaskListView)? = null

    fun view(viewInit: ()-> View){
        view = viewInit
    }
    fun viewTaskList(viewInit: ()-> TaskListView){
        taskListView = viewInit
    }
    fun viewSomethingList(viewInit: ()-> SomethingListView){
        somethingListView = viewInit
    }
    fun viewDemandList(viewInit: ()-> DemandListView){
        demandListView = viewInit
    }
    fun viewLick(viewInit: ()-> LikeView){
        lickView = viewInit
    }
    fun viewActivityList(viewInit: ()-> ActivityListView){
        activityListView = viewInit
    }

    /**
     * Each provider falls back to a generated instance when no view has been set.
     */
    @Provides
    fun provideView(): View {
        // The lambda runs on every call, so without a scope each injection point gets whatever the
        // lambda returns at that moment, not a shared instance.
        return view?.invoke()?: ClassInstantiator.instantiate(View::class.java)
    }
    @Provides
    fun provideTaskListView(): TaskListView {
        return taskListView?.invoke()?: ClassInstantiator.instantiate(TaskListView::class.java)
    }
    @Provides
    fun provideSomethingListView(): SomethingListView {
        return somethingListView?.invoke()?: ClassInstantiator.instantiate(SomethingListView::class.java)
    }
    @Provides
    fun provideDemandListView(): DemandListView{
        return demandListView?.invoke()?: ClassInstantiator.instantiate(DemandListView::class.java)
    }
    @Provides
    fun provideLickView(): LikeView{
        // Supplies LikeView from the lickView slot, which viewLick fills.
        return lickView?.invoke()?: ClassInstantiator.instantiate(LikeView::class.java)
    }
    @Provides
    fun provideActivityListView(): ActivityListView{
        return activityListView?.invoke()?: ClassInstantiator.instantiate(ActivityListView::class.java)
    }
}
