/*
 * Dagger component whose getPresenter returns a NeighbourhoodDetailPresenter. The presenter is
 * assembled from the five view factories of NeighbourhoodDetailViewModel, plus the neighbourhood,
 * file upload and person info modules.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.community.presenter.NeighbourhoodDetailPresenter
import com.jalnomex.kfx.core.di.model.FileUploadModelModule
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule
import com.jalnomex.kfx.core.model.api.PersonInfoModel
import dagger.Component

@Component(modules = [(NeighbourhoodDetailViewModel::class),
        (NeighbourhoodModelModule::class), (FileUploadModelModule::class), (PersonInfoModel::class)])
interface NeighbourhoodDetailComponent{
    fun getPresenter(): NeighbourhoodDetailPresenter
}
