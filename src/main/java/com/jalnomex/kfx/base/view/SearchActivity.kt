/*
 * Runs a search screen that switches between a keyword panel (hot keys and recent searches) and
 * one result list per search type. SearchUI callbacks drive it: a search shows or refreshes the
 * list for the chosen type, cancel returns to the keyword panel, and picking a type asks the
 * presenter for hot keys and records. The presenter answers through the View overrides, which
 * route each answer by its type string. Result fragments are built on first request and kept in a
 * map, so each type's list is reused.
 */
package com.jalnomex.kfx.base.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jalnomex.kfx.base.contract.DaggerCacheComponent
import com.jalnomex.kfx.base.contract.SearchContract
import com.jalnomex.kfx.base.contract.SearchContractViewModule
import com.jalnomex.kfx.core.app.openActivityDetail
import com.jalnomex.kfx.core.app.openNeighbourhood
import com.jalnomex.kfx.core.app.openTaskDetail
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.NeighboursEntity
import com.jalnomex.kfx.core.model.entity.SearchEntity
import com.jalnomex.kfx.core.model.entity.TaskEntityV2
import com.jalnomex.kfx.core.model.entity.UserEntity
import com.jalnomex.kfx.core.util.StringUtils2
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.core.view.fragment.EditableDBListFragment
import org.jetbrains.anko.setContentView

class SearchActivity : BaseAppCompatActivity(), SearchContract.View {

    /**
     * Built lazily, so the Dagger component and presenter are created only on the first search,
     * hot-key or record call.
     */
    val presenter: SearchContract.Presenter by lazy {
        DaggerCacheComponent.builder().setApiModule(SearchContractViewModule(this)).build().getPresenter()
    }

    /**
     * The typed text is ignored here because each result fragment's refresh reads the text from
     * contentView when it runs. A fragment already on screen is re-run in place, and any other is
     * switched into editing mode and swapped in.
     */
    val searchAction: (searContent: String, searchType: String) -> Unit = {
        _, searchType ->
        getResultFragment(searchType).apply {
            if (getCurrentFragment() == this) {
                onFirstCreateView()
            } else {
                this.setEditing(true)
                replaceFragment(this)
            }
        }
    }

    /**
     * A keyword tap only fills the search field through searchContent and starts no search by
     * itself.
     */
    val noInputFragment: NoInputFragment by lazy {
        NoInputFragment().apply {
            onDeleteAction = deleteLocalSearchAction
            onKeyWordClick = { searchContent, _ -> contentView.searchContent.set(searchContent) }
        }
    }

    /**
     * The type is ignored because presenter.searchMore takes no arguments and continues whatever
     * query the presenter last ran.
     */
    val searchLoadMoreAction: (searchType: String) -> Unit = {
        presenter.searchMore()
    }

    val deleteLocalSearchAction: (SearchEntity) -> Unit = {
        presenter.deleteSearchRecord(it)
    }

    /**
     * Hot keys are fetched only for a real search type, but the recent searches are read for every
     * type.
     */
    val getHotKeyAction: (searchType: String) -> Unit = {
        searchType ->
        noInputFragment.searchType = searchType
        if (searchType.isNotEmpty()) {
            presenter.getHotKey(searchType)
        }
        presenter.getSearchRecord(searchType)
    }

    /**
     * Properties initialize in declaration order, so searchAction and getHotKeyAction must stay
     * declared above this line or null lambdas would be registered; noInputFragment is lazy and is
     * only read when cancel fires.
     */
    val contentView: SearchUI = SearchUI().apply {
        search(searchAction)
        cancel { replaceFragment(noInputFragment) }
        hotKey(getHotKeyAction)
    }

    /**
     * Keyed by the search type string and filled only by getResultFragment, which gives one
     * fragment per type.
     */
    private val resultListFragment: MutableMap<String, EditableDBListFragment<*>> = hashMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentView.setContentView(this)
        // The keyword panel is the first screen; no result fragment exists until a search runs.
        replaceFragment(noInputFragment)
    }

    /**
     * Results for a type with no cached fragment are dropped. On success only "1" to "4" are
     * shown, as task, user, activity and neighbour lists, through unchecked casts of the list
     * entity.
     */
    override fun showSearchResult(type: String, commonListEntity: CommonListEntity<*>?, isSuccess: Boolean, throwable: Throwable?) {
        val resultFragment = resultListFragment[type]
        if (isSuccess) {
            when(type) {
                "1" -> (resultFragment as? EditableDBListFragment<TaskEntityV2>)?.showListSuccess(commonListEntity as CommonListEntity<TaskEntityV2>)
                "2" -> (resultFragment as? EditableDBListFragment<UserEntity>)?.showListSuccess(commonListEntity as CommonListEntity<UserEntity>)
                "3" -> (resultFragment as? EditableDBListFragment<ActivityEntity>)?.showListSuccess(commonListEntity as CommonListEntity<ActivityEntity>)
                "4" -> (resultFragment as? EditableDBListFragment<NeighboursEntity>)?.showListSuccess(commonListEntity as CommonListEntity<NeighboursEntity>)
                else -> {}
            }
        } else {
            // A failure is passed to whatever fragment is cached for the type, including types
            // outside "1" to "4".
            resultFragment?.showListError(true, throwable)
        }
    }

    // The parsed type number itself is not used
    private fun getResultFragment(type: String): EditableDBListFragment<*> =
            StringUtils2.parseLong(type, 1L).toInt().let { resultListFragment[type] ?: when(type) {
                "1" ->
                    createTaskResultFragment(type,
                            {
                                // The search text and type are read when the refresh runs, not
                                // when the fragment is built, so one cached fragment always
                                // follows the latest query. The list's empty layout is passed as
                                // the progress listener only when the binding is a
                                // LayoutDefaultSwipeBinding; otherwise null is passed.
                                this@SearchActivity.presenter.search(contentView.searchContent.get(), contentView.searchType, (binding as? LayoutDefaultSwipeBinding)?.emptyLayout)
                            }, searchLoadMoreAction, {
                        // Each type's click handler opens the detail screen matching its entity: a
                        // task here, a user profile, an activity or a neighbourhood below.
                        openTaskDetail(it.requireId, null) })
                "2" ->
                    createUserResultFragment(type,
                            {
                                this@SearchActivity.presenter.search(contentView.searchContent.get(), contentView.searchType, (binding as? LayoutDefaultSwipeBinding)?.emptyLayout)
                            }, searchLoadMoreAction, {
                        AppNavigator.openUserProfile(this, it.userId) })
                "3" ->
                    createActivityResultFragment(type,
                            {
                                this@SearchActivity.presenter.search(contentView.searchContent.get(), contentView.searchType, (binding as? LayoutDefaultSwipeBinding)?.emptyLayout)
                            }, searchLoadMoreAction, {
                        openActivityDetail(it.id) })
                else ->
                    createNeighboursResultFragment(type,
                            {
                                this@SearchActivity.presenter.search(contentView.searchContent.get(), contentView.searchType, (binding as? LayoutDefaultSwipeBinding)?.emptyLayout)
                            }, searchLoadMoreAction, {
                        // The lookup and creation above run only on a cache miss; the else branch
                        // builds a neighbours list for "4" and for any other type. A null
                        // neighbourhood id is opened as an empty string.
                        openNeighbourhood(it.id ?: "") })
            }.apply { resultListFragment[type] = this }
            }

    override fun showHotKey(type: String, list: List<SearchEntity>) {
        // The whole keyword array is replaced; the type argument is not checked against
        // noInputFragment.searchType.
        noInputFragment.keyWordArr = list.toTypedArray()
    }

    override fun showSearchRecord(type: String, list: List<SearchEntity>) {
        // Recent searches replace the adapter's list wholesale rather than being merged.
        noInputFragment.localSearchResultAdapter.setNewData(list)
    }

    override fun showDeleteSearchRecord(isSuccess: Boolean, searchEntity: SearchEntity) {
        val adapter = noInputFragment.localSearchResultAdapter
        // indexOf matches by equals; if the record is no longer in the list (-1) or the delete
        // failed, the list is left unchanged.
        val index = adapter.data.indexOf(searchEntity)
        if (isSuccess && index >= 0) {
            adapter.remove(index)
        }
    }

    companion object {
        fun startSearch(context: Context) {
            // The only entry point shown; it passes no extras, so the screen always opens on the
            // empty keyword panel.
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }
}
