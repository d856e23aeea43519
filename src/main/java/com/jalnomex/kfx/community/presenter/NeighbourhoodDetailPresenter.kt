/*
 * Drives a neighbourhood's detail screen: it loads the info, uploads a background or gallery image
 * and saves its key, removes a member, pages through three tab lists and toggles likes on posts.
 * Most calls go through RxUtils.ioMain, then bindView with the view that will receive the result,
 * then withProgress. They end in that view's success or fail method. An image upload takes two
 * steps: FileUploadDelegate stores the file and returns its key, then updateChart saves the key,
 * and a successful save reloads the info. A like updates the post entity in place through
 * LikeRequestFunc before the list view is told.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.community.contract.NeighbourhoodDetailContract
import com.jalnomex.kfx.core.model.api.FileUploadModel
import com.jalnomex.kfx.core.model.api.NeighbourhoodModel
import com.jalnomex.kfx.core.model.entity.NeighboursEntity
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity
import com.jalnomex.kfx.core.model.event.SomethingNewModel
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.presenter.delegate.FileUploadDelegate
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.list2Param
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.toImageList
import javax.inject.Inject

/**
 * 小区详情 presenter: the neighbourhood's info, its images, leaving it, and its three tabs. The
 * list results go to the tab that asked (its view), the rest to the info view.
 */
class NeighbourhoodDetailPresenter @Inject constructor(
        private val activityListView: NeighbourhoodDetailContract.ActivityListView,
        private val demandListView: NeighbourhoodDetailContract.DemanndListView,
        private val infoView: NeighbourhoodDetailContract.InfoView,
        private val memberView: NeighbourhoodDetailContract.MemberView,
        private val somethingNewListView: NeighbourhoodDetailContract.SomethingNewListView,
        private val model: NeighbourhoodModel,
        fileUploadModel: FileUploadModel,
        private val somethingNewModel: SomethingNewModel
) : BasePresenter(), NeighbourhoodDetailContract.Presenter {

    /**
     * One delegate is built per presenter from the injected FileUploadModel, which is used only
     * here.
     */
    private val uploadDelegate = FileUploadDelegate.getDelegate(fileUploadModel)

    override fun getNeighbourhoodInfo(neighbourhoodId: String, onProgressListener: OnProgressListener?) {
        RxUtils.withProgress(RxUtils.bindView(RxUtils.ioMain(model.getNeighbourhoodInfo(neighbourhoodId)), infoView), onProgressListener)
                .subscribe({ infoView.showNeighbourhoodInfo(it) }, { infoView.showNeighbourhoodInfoFail(it) })
    }

    override fun uploadImage(entity: NeighboursEntity, path: String, isBackground: Boolean, onProgressListener: OnProgressListener?) {
        // onStart is called before the delegate runs, so progress shows from the start of the
        // upload, not only from the save.
        onProgressListener?.onStart()
        uploadDelegate.uploadImage(listOf(path), onProgressListener) { keys ->
            // The background is replaced; a picked image is put first among the others.
            val background = if (isBackground) keys.firstOrNull() else null
            // For a gallery image, the new keys come first, followed by the entity's current
            // images. The whole list is then turned into a single request parameter.
            val images = if (isBackground) null else (keys + entity.images.toImageList()).list2Param { it }
            // A missing entity id is sent as "". On success the info is fetched again rather than
            // patched locally, so the view shows what the server stored.
            RxUtils.withProgress(RxUtils.bindView(RxUtils.ioMain(model.updateChart(entity.id ?: "", background, images)), infoView), onProgressListener)
                    .subscribe({ getNeighbourhoodInfo(entity.id ?: "") }, { infoView.showNeighbourhoodInfoFail(it) })
        }
    }

    override fun deleteMember(neighbourhoodId: String, userId: String, onProgressListener: OnProgressListener?) {
        RxUtils.withProgress(RxUtils.bindView(RxUtils.ioMain(model.deleteMember(neighbourhoodId, userId)), infoView), onProgressListener)
                .subscribe({ infoView.deleteMemberSuccess(it) }, { infoView.deleteMemberFail(it) })
    }

    override fun getNeighborhoodPageSometh(neighbourhoodId: String, page: Int, pageSize: Int, onProgressListener: OnProgressListener?) {
        // On failure, the first flag is true only for page 1 and the second flag is always false.
        RxUtils.withProgress(RxUtils.bindView(RxUtils.ioMain(model.neighborhoodPageSometh(neighbourhoodId, page, pageSize)), somethingNewListView), onProgressListener)
                .subscribe({ somethingNewListView.getNeighborhoodPageSomethSuccess(it) },
                        { somethingNewListView.getNeighborhoodPageSomethFail(page == 1, false, it) })
    }

    override fun getNeighborhoodPageRequire(neighbourhoodId: String, page: Int, pageSize: Int, onProgressListener: OnProgressListener?) {
        // Uses the same failure flags as the post list: true only for page 1, then false.
        RxUtils.withProgress(RxUtils.bindView(RxUtils.ioMain(model.neighborhoodPageRequire(neighbourhoodId, page, pageSize)), demandListView), onProgressListener)
                .subscribe({ demandListView.getNeighborhoodPageRequireSuccess(it) },
                        { demandListView.getNeighborhoodPageRequireFail(page == 1, false, it) })
    }

    override fun getNeighborhoodPageActivity(neighbourhoodId: String, page: Int, pageSize: Int, onProgressListener: OnProgressListener?) {
        // Uses the same failure flags as the other two tabs.
        RxUtils.withProgress(RxUtils.bindView(RxUtils.ioMain(model.neighborhoodPageActivity(neighbourhoodId, page, pageSize)), activityListView), onProgressListener)
                .subscribe({ activityListView.getNeighborhoodPageActivitySuccess(it) },
                        { activityListView.getNeighborhoodPageActivityFail(page == 1, false, it) })
    }

    override fun like(entity: SomethingNewEntity) {
        // doOnNext runs LikeRequestFunc before the subscriber, so the entity already holds the new
        // like state and count when showLikeSomethingNew(true, …) fires. For example, a count of 3
        // with the response "1" becomes 4, and an unlike at 0 stays at 0.
        RxUtils.bindView(somethingNewModel.like(entity.id ?: ""), somethingNewListView)
                .doOnNext(LikeRequestFunc(entity))
                .subscribe({ somethingNewListView.showLikeSomethingNew(true, entity) },
                        { somethingNewListView.showLikeSomethingNew(false, entity, it) })
    }
}
