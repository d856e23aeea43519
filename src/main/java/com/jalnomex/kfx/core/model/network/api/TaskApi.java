/*
 * Declares task, requirement, asset and contract HTTP calls for Retrofit's runtime proxy. All but
 * getRequirementTypes are form-encoded POSTs whose @Field arguments become name=value pairs, with
 * ints, doubles and BigInteger sent as their toString text. Only some methods send a token field,
 * and paged lists pass pageNumber and pageSize as plain ints. receiveTaskByMap, addComplaint,
 * updateTask and addTask merge a caller-built @FieldMap into the body beside named fields;
 * Retrofit rejects a null map or a null key or value, and a map key that repeats a named field is
 * sent twice. Some paths are declared more than once: nTask/receiveTask is reached by receiveTask
 * and receiveTaskByMap, and myRequirement/details decodes into DemandEntity or TaskEntityV2.
 */
package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.entity.AddTaskEntity;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.ComplainTaskEntity;
import com.jalnomex.kfx.core.model.entity.ContractComplineEntity;
import com.jalnomex.kfx.core.model.entity.ContractDetailEntity;
import com.jalnomex.kfx.core.model.entity.ContractPageEntity;
import com.jalnomex.kfx.core.model.entity.DemandEntity;
import com.jalnomex.kfx.core.model.entity.DemandLeseEntity;
import com.jalnomex.kfx.core.model.entity.ListAssetsEntity;
import com.jalnomex.kfx.core.model.entity.ListTaskContractEntity;
import com.jalnomex.kfx.core.model.entity.MemberAssetEntity;
import com.jalnomex.kfx.core.model.entity.MyTaskDetailEntity;
import com.jalnomex.kfx.core.model.entity.NameToAreaIDEntity;
import com.jalnomex.kfx.core.model.entity.PropertyDetailEntity;
import com.jalnomex.kfx.core.model.entity.TaskEntity;
import com.jalnomex.kfx.core.model.entity.TaskEntityV2;
import com.jalnomex.kfx.core.model.entity.TaskModularListEntity;
import com.jalnomex.kfx.core.model.entity.UpdataKuaiJunMoneyEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 任务相关接口
 */

@SuppressWarnings("SpellCheckingInspection")
public interface TaskApi {

    String TYPE_ONE = "1";
    /**
     * Follows the same constant rules as TYPE_ONE and is inlined into callers at compile time. A
     * caller that compares text decoded from a response against these values must use equals, not
     * ==, because Gson builds a new String object rather than returning the interned literal.
     */
    String TYPE_TWO = "2";
    /**
     * Its text equals the last segment of the requirement/requireCounts path used by
     * getRequireCounts, whose payload arrives as a raw JsonObject rather than an entity. Reading a
     * JsonObject by name with get returns null when the member is absent instead of throwing, so a
     * mismatch between a key constant and the actual JSON surfaces later as a null value.
     */
    String REQUIRE_COUNTS_KEY = "requireCounts";
    /**
     * Its text matches the form field name under which taskAssetsRecharge sends its int amount,
     * written as decimal text, so 100 goes out as amount=100. Like the other keys, it is a
     * compile-time constant copied into every class that reads it.
     */
    String AMOUNT_KEY = "amount";


    /**
     * 我的常规任务(不区分签约)
     */
    @FormUrlEncoded
    @POST("myTask/myTask")
    rx.Observable<HttpResult<JsonObject>> getMyTasks(@Field("lat") double lat, @Field("lon") double lon, @Field("token") String token);

    /**
     * Sends lat, lon, id and token. Retrofit writes each double with Double.toString, so lat 31.23
     * goes out as lat=31.23, while magnitudes below 0.001 switch to exponent form such as 1.0E-4.
     * The two doubles are bound by position, so swapping lat and lon at a call site still
     * compiles. Unlike receiveTask, which names its fields longitude and latitude and takes
     * longitude first, this method takes latitude first. The payload decodes from the JSON data
     * into an ArrayList of TaskEntity, using the generic type kept in the method signature.
     */
    @FormUrlEncoded
    @POST("contract/unlockTaskAction")
    rx.Observable<HttpResult<ArrayList<TaskEntity>>> unlockTask(@Field("lat") double lat, @Field("lon") double lon,
                                                            @Field("id") String id, @Field("token") String token);

    @FormUrlEncoded
    @POST("myTask/replaceTask")
    rx.Observable<HttpResult<TaskEntity>> replaceTask(@Field("lat") double lat, @Field("lon") double lon,
                                                  @Field("id") String id,
                                                  @Field("type") String type,
                                                  @Field("token") String token);

    /**
     * 我的解锁任务列表
     */
    @FormUrlEncoded
    @POST("contract/unlockTaskList")
    rx.Observable<HttpResult<JsonObject>> getUnlockTaskList(@Field("pageNumber") int pageNumber,
                                                        @Field("pageSize") int pageSize,
                                                        @Field("token") String token);


    /**
     * 我的资产列表接口
     */
    @FormUrlEncoded
    @POST("assets/listAssets")
    rx.Observable<HttpResult<ListAssetsEntity>> listAssets(@Field("token") String token);


    /**
     * 领取任务
     */
    @FormUrlEncoded
    @POST("nTask/receiveTask")
    rx.Observable<HttpResult<JsonObject>> receiveTask(@Field("require_id") String require_id,
                                  @Field("longitude") double longitude,
                                  @Field("latitude") double latitude,
                                  @Field("system") String system);

    /**
     * 任务编辑页面
     */
    @FormUrlEncoded
    @POST("contract/editorTaskPage")
    rx.Observable<HttpResult<ContractComplineEntity>> getEditorTaskPage(@Field("token") String token
    ,@Field("id") int id);


    /**
     * 个人主页
     * @param userId 用户id
     * @param pageNumber 分页数
     * @param pageSize 每页数量
     */
    @FormUrlEncoded
    @POST("personInfo/personalHomepage")
    rx.Observable<HttpResult<JsonObject>> getPersonalHomepage(@Field("userId") String userId,
                                              @Field("pageNumber") int pageNumber,
                                              @Field("pageSize") int pageSize);



    /**
     * 点击确认充值接口
     */
    @FormUrlEncoded
    @POST("money/TaskAssetsRecharge")
    rx.Observable<HttpResult<UpdataKuaiJunMoneyEntity>> taskAssetsRecharge(@Field("channel") String channel,
                                                                       @Field("amount") int amount,
                                                                       @Field("token") String token);

    /**
     * 点击合并任务接口
     */
    @FormUrlEncoded
    @POST("myTask/mergeTask")
    rx.Observable<HttpResult<TaskEntity>> mergeTask(@Field("id") String id,
                                                @Field("token") String token);


    /**
     * 需求添加
     */
    @FormUrlEncoded
    @POST("requirement/addRequirement")
    rx.Observable<HttpResult<JsonObject>> addRequirement(@Field("content") String content,
                                @Field("require_day") String require_day,
                                @Field("imageList") String imageList,
                                @Field("reward") String reward,
                                @Field("lon") double lon,
                                @Field("lat") double lat,
                                @Field("province") String province,
                                @Field("city") String city,
                                @Field("district") String district,
                                @Field("position") String position,
                                @Field("position_details") String position_details,
                                @Field("keyWord") String keyWord,
                                @Field("requirementType") String requirementType,
                                @Field("buildingId") String buildingId);

    /**
     * 需求修改
     */
    @FormUrlEncoded
    @POST("myRequirement/update")
    rx.Observable<HttpResult<JsonObject>> updateRequirement(@Field("requireId") String requireId,
                                         @Field("content") String content,
                                         @Field("require_day") String require_day,
                                         @Field("imageList") String imageList,
                                         @Field("reward") String reward,
                                         @Field("lon") double lon,
                                         @Field("lat") double lat,
                                         @Field("province") String province,
                                         @Field("city") String city,
                                         @Field("district") String district,
                                         @Field("position") String position,
                                         @Field("position_details") String position_details,
                                         @Field("keyWord") String keyWord,
                                         @Field("requirementType") String requirementType,
                                         @Field("buildingId") String buildingId);

    /**
     * 任务线下充值
     */
    @FormUrlEncoded
    @POST("assets/offline")
    rx.Observable<HttpResult> offlineRecharge(@Field("taskAmount") BigInteger taskAmount,
                          @Field("payOrderImg") String payOrderImg,
                          @Field("payMessage") String payMessage,
                          @Field("token") String token);

    /**
     * 按需领取任务
     */
    @FormUrlEncoded
    @POST("nTask/receiveTask")
    rx.Observable<HttpResult<JsonObject>> receiveTaskByMap(@FieldMap Map<String, String> map,
                                                       @Field("longitude") double longitude,
                                                       @Field("latitude") double latitude);

    /**
     * 添加投诉
     */
    @FormUrlEncoded
    @POST("complaint/add")
    rx.Observable<HttpResult<String>> addComplaint(@FieldMap Map<String, String> map,
                                               @Field("token") String token);

    /**
     * 编辑手动任务
     */
    @FormUrlEncoded
    @POST("task/updateTask")
    rx.Observable<HttpResult> updateTask(@FieldMap Map<String, String> map,
                                     @Field("token") String token,
                                     @Field("lon") double lon,
                                     @Field("lat") double lat);

    /**
     * 添加手动任务接口
     */
    @FormUrlEncoded
    @POST("task/addTask")
    rx.Observable<HttpResult<NameToAreaIDEntity>> addTask(@FieldMap Map<String, String> map,
                                                     @Field("token") String token,
                                                     @Field("lon") double lon,
                                                     @Field("lat") double lat,
                                                     @Field("contractCycle") int contractCycle);


    /**
     * 标准任务列表分享版
     */
    @FormUrlEncoded
    @POST("task/taskModularList")
    rx.Observable<HttpResult<CommonListEntity<TaskModularListEntity>>> getTaskModularList(@Field("pageNumber") int pageNumber,
                                                                                      @Field("pageSize") int pageSize,
                                                                                      @Field("token") String token);


    /**
     * 查询资质
     */
    @FormUrlEncoded
    @POST("money/getMemberAsset")
    rx.Observable<HttpResult<MemberAssetEntity>> getMemberAsset(@Field("token") String token);


    /**
     * 个人主页任务
     * @param userId  用户id
     * @param pageNumber 分页数
     * @param pageSize 每页数量
     */
    @FormUrlEncoded
    @POST("personInfo/personalHomepageTask")
    rx.Observable<HttpResult<JsonObject>> getPersonalHomepageTasks(@Field("userId") String userId,
                                                   @Field("pageNumber") int pageNumber,
                                                   @Field("pageSize") int pageSize);
    /**
     * 添加资质
     */
    @FormUrlEncoded
    @POST("assets/addAssets")
    rx.Observable<HttpResult> addAssets(@Field("taskCredit") String taskCredit
            ,@Field("token") String token);

    /**
     * 签约任务变更列表
     */
    @FormUrlEncoded
    @POST("log/listContract")
    rx.Observable<HttpResult<CommonListEntity<ListTaskContractEntity>>> listContractLogs(@Field("pageNumber") int pageNumber,
                                                                                     @Field("pageSize") int pageSize,
                                                                                     @Field("token") String token);

    /**
     * 签约任务页面
     */
    @FormUrlEncoded
    @POST("task/contractPage")
    rx.Observable<HttpResult<ContractPageEntity>> getContractPage( @Field("token") String token);

    /**
     * 转出资质
     */
    @FormUrlEncoded
    @POST("assets/outAssets")
    rx.Observable<HttpResult> withdrawAssets(@Field("rollOutMoney") String rollOutMoney
            ,@Field("token") String token);

    /**
     * 常规任务变更列表
     */
    @FormUrlEncoded
    @POST("log/listTask")
    rx.Observable<HttpResult<CommonListEntity<ListTaskContractEntity>>> listTaskLogs(@Field("pageNumber") int pageNumber,
                                                                                 @Field("pageSize") int pageSize,
                                                                                 @Field("token") String token);


    /**
     * 首页发布数量
     */
    @FormUrlEncoded
    @POST("requirement/requireCounts")
    rx.Observable<HttpResult<JsonObject>> getRequireCounts(@Field("empty") String empty);


    /**
     * 签约任务详情
     */
    @FormUrlEncoded
    @POST("log/getLog")
    rx.Observable<HttpResult<ContractDetailEntity>> getContractLog(@Field("id") String id,
                                                               @Field("token") String token);


    /**
     * 资产明细列表
     */
    @FormUrlEncoded
    @POST("assets/listDetailed")
    rx.Observable<HttpResult<CommonListEntity<PropertyDetailEntity>>> listAssetDetails(@Field("pageNumber") int pageNumber,
                                                                                   @Field("pageSize") int pageSize,
                                                                                   @Field("token") String token);


    /**
     * 我的求助列表
     */
    @FormUrlEncoded
    @POST("myRequirement/myList")
    rx.Observable<HttpResult<CommonListEntity<DemandEntity>>> listMyRequirements(@Field("state") String state);


    /**
     * 常规任务变更详情
     */
    @FormUrlEncoded
    @POST("log/taskLog")
    rx.Observable<HttpResult<MyTaskDetailEntity>> getTaskLog(@Field("id") String id,
                                                         @Field("token") String token);

    /**
     * 投诉列表
     */
    @FormUrlEncoded
    @POST("complaint/myComplain")
    rx.Observable<HttpResult<CommonListEntity<ComplainTaskEntity>>> listMyComplaints(@Field("pageNumber") int pageNumber,
                                                                                 @Field("pageSize") int pageSize,
                                                                                 @Field("token") String token);


    /**
     * 需求详情
     */
    @FormUrlEncoded
    @POST("myRequirement/details")
    rx.Observable<HttpResult<DemandEntity>> getRequirementDetail(@Field("requireId") String requireId);


    /**
     * 确认任务分享签约版接口
     */
    @FormUrlEncoded
    @POST("myTask/confirm")
    rx.Observable<HttpResult<JsonObject>> confirmTask(@Field("contractNo") String contractNo,
                                                      @Field("token") String token);
    /**
     * 历史任务
     */
    @FormUrlEncoded
    @POST("myTask/finishTask")
    rx.Observable<HttpResult<CommonListEntity<TaskEntity>>> listFinishedTasks(@Field("pageNumber") int pageNumber,
                                                                          @Field("pageSize") int pageSize,
                                                                          @Field("token") String token);

    /**
     * 确认完成需求
     */
    @FormUrlEncoded
    @POST("requirement/confirmRequirement")
    rx.Observable<HttpResult<String>> confirmRequirement(@Field("requireId") String requireId);



    /**
     * 合同中心详情
     */
    @Deprecated
    @FormUrlEncoded
    @POST("contract/taskDetail")
    rx.Observable<HttpResult<TaskEntity>> getContractTaskDetail(@Field("id") String id,
                                                            @Field("token") String token);


    /**
     * Matches listMemberAssets in MemberApi in path, form field and raw JsonObject result, so the
     * two stay interchangeable only while their signatures match. The neighbouring asset endpoints
     * in this interface differ: getMemberAsset decodes money/getMemberAsset into
     * MemberAssetEntity, and listAssets hits the separate path assets/listAssets. Here the caller
     * reads the returned JsonObject by member name, and a missing member comes back as null from
     * JsonObject.get.
     */
    @FormUrlEncoded
    @POST("money/listMemberAsset")
    rx.Observable<HttpResult<JsonObject>> listMemberAssets(@Field("token") String token);


    /**
     * 匹配资产
     */
    @FormUrlEncoded
    @POST("nTask/getTaskAssets")
    rx.Observable<HttpResult<JsonObject>> getTaskAssets(@Field("taskAsset") String taskAsset);


    /**
     * 添加资产
     */
    @FormUrlEncoded
    @POST("nTask/addTask")
    rx.Observable<HttpResult<AddTaskEntity>> addNTask(@Field("taskAsset") String taskAsset);

    /**
     * 按需任务领取列表
     */
    @FormUrlEncoded
    @POST("myRequirement/receiveTask")
    rx.Observable<HttpResult<CommonListEntity<TaskEntityV2>>> listReceivedRequirementTasks(@Field("state")String state);


    /**
     * 按需领取任务详情
     */
    @Deprecated
    @FormUrlEncoded
    @POST("nTask/requirementDetail")
    rx.Observable<HttpResult<TaskEntityV2>> getRequirementTaskDetail(@Field("require_id") String requireId);

    /**
     * 我的需求的详情
     */
    @FormUrlEncoded
    @POST("myRequirement/details")
    rx.Observable<HttpResult<TaskEntityV2>> getMyRequirementDetail(@Field("requireId") String requireId);

    /**
     * 他人领取按需任务详情
     */
    @FormUrlEncoded
    @POST("nTask/othersTask")
    rx.Observable<HttpResult<String>> getOthersTask(@Field("requireId") String requireId);


    /**
     * 合同中心->待审核
     */
    @FormUrlEncoded
    @POST("myNtask/toBeConfirmed")
    rx.Observable<HttpResult<CommonListEntity<DemandLeseEntity>>> listTasksToBeConfirmed(@Field("token") String token);


    /**
     * 我的常规任务(分享版)
     */
    @FormUrlEncoded
    @POST("myNtask/myTask")
    rx.Observable<HttpResult<JsonObject>> getMyNTask(@Field("token") String token);


    /**
     * 我的按需任务列表
     */
    @FormUrlEncoded
    @POST("myNtask/myTaskList")
    rx.Observable<HttpResult<JsonObject>> listMyNTasks(@Field("state") String state);


    /**
     * 地图我的按需常规任务覆盖
     */
    @FormUrlEncoded
    @POST("myNtask/taskOverlay")
    rx.Observable<HttpResult<JsonObject>> getTaskOverlay(@Field("token") String token);


    /**
     * 放弃按需任务接口
     */
    @FormUrlEncoded
    @POST("myNtask/abandonedTask")
    rx.Observable<HttpResult<String>> abandonTask(@Field("require_id") String require_id);

    /**
     * 暂停需求接口
     */
    @FormUrlEncoded
    @POST("myRequirement/suspend")
    rx.Observable<HttpResult<String>> suspendRequirement(@Field("requireId") String requireId);


    @GET("requirement/requirementType")
    rx.Observable<HttpResult<JsonObject>> getRequirementTypes(
    );

    //首页地图
    @FormUrlEncoded
    @POST("nTask/getMaplist")
    rx.Observable<HttpResult<JsonObject>>
    getMapTaskList(
            @Field("lon") double lon,
            @Field("lat") double lat

    );


}
