/*
 * Declares the callback interfaces and presenter operations for the create-neighbourhood screen.
 * Each callback interface pairs a success method with a failure method that receives the
 * Throwable.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.core.model.entity.AppendInfo
import com.jalnomex.kfx.core.model.entity.CanCreatNeighbourEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

// ********************************************
// 创建邻里圈的相关数据声明
// ********************************************
      
interface CreatNeighbourHoodContract {

  /**
   * 创建邻里圈View Interface
   */
  interface View


  /**
   * 查询是否是小范围用户的View
   */
  interface CanCreatNeighbourView{
    /**
     * Gets the condition data on success. Errors go to getConditionsFail instead.
     */
    fun getConditionsSuccess(entity:CanCreatNeighbourEntity)
    fun getConditionsFail( throwable: Throwable)
  }

  /**
   * 创建邻里圈任务View
   */
  interface CreatNeighbourHoodView{
    /**
     * Success carries only a String message. Errors go to updataNeighbourhoodInfoFail.
     */
    fun updataNeighbourhoodInfoSuccess( message: String)
    fun updataNeighbourhoodInfoFail( throwable: Throwable)
  }

  /**
   * Presenter Interface
   */
  interface Presenter{
    //更新邻里圈的资料
    fun updataNeighbourhoodInfo(entity: AppendInfo, onProgressListener: OnProgressListener? = null)
    //获取成为小范围用户的条件
    fun getConditions(onProgressListener: OnProgressListener)
  }

}
