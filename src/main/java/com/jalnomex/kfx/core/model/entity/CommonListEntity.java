/*
 * Generic holder for one page of list data from a JSON response. parseFromJson turns the "list"
 * array into an ArrayList of T and the "pageInfo" object into a PageInfoBean, falling back to an
 * empty list and a one-page default on failure; getPageInfo builds a similar default when none was
 * set. The String constants are key names for reading further values out of response objects, and
 * PageInfoBean's isRefresh and hasMore tell callers whether a page is the first and whether
 * another follows.
 */
package com.jalnomex.kfx.core.model.entity;

import com.jalnomex.kfx.core.constants.AppConstants;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 用例：
 * CommonListEntity<NoticeListEntity> listEntity = CommonListEntity.parseFromJson(gson, jsonObject, NoticeListEntity[].class);
 * int totalPage = listEntity.getPageInfo().getTotalPage();
 * jsonObject.get("key");
 */
public class CommonListEntity<T> {

    /**
     * Never throws for bad input, as each step catches its own exception: a missing "list" makes
     * json.get return null and toString throw, leaving the list empty, and stack traces print only
     * when AppConstants.isTestServer is true.
     */
    public static <T> CommonListEntity<T> parseFromJson(Gson gson, JsonObject json, Class<T[]> clazz) {
        CommonListEntity<T> listDataEntity = new CommonListEntity<>();
        ArrayList<T> listEntities = new ArrayList<>();
        try {
            // fromJson finishes parsing the whole T[] before Collections.addAll copies it, so a
            // parse error leaves the list empty rather than half filled.
            Collections.addAll(listEntities, gson.fromJson(json.get("list").toString(), clazz));
        } catch (Exception e) {
            if (AppConstants.isTestServer) {
                e.printStackTrace();
            }
        }
        listDataEntity.setList(listEntities);
        CommonListEntity.PageInfoBean pageInfoBean;
        try {
            pageInfoBean = gson.fromJson(json.get("pageInfo").toString(), PageInfoBean.class);
        } catch (Exception e) {
            // Fallback treats everything parsed as one page: pageNumber 1 and totalPage 1 make
            // isRefresh true and hasMore false, and pageSize Integer.MAX_VALUE fits any count;
            // example: three parsed items with no pageInfo give totalRow 3.
            pageInfoBean = new PageInfoBean();
            pageInfoBean.setPageNumber(1);
            pageInfoBean.setPageSize(Integer.MAX_VALUE);
            pageInfoBean.setTotalPage(1);
            pageInfoBean.setTotalRow(listEntities.size());
        }
        listDataEntity.setPageInfo(pageInfoBean);
        return listDataEntity;
    }

    private ArrayList<T> list;
    /**
     * Final and created with the object, so getJsonMap never returns null and always hands out
     * this same map.
     */
    private final Map<String, String> jsonMap = new HashMap<>();

    public static final String KEY_INVITE_USER_CODE = "userCode";
    /**解锁多少张卡*/
    public static final String KEY_TASK_COUNT = "unlockedNumber";
    /**总解锁总价值*/
    public static final String KEY_TASK_VALUE = "unlockedValue";
    public static final String KEY_UN_LOCKED_CARD_COUNT = "unlockCardCount";
    /**
     * KEY_UNLOCK_CARD_COUNT and UN_LOCKED_CARD hold the same text, "unlockCard", so lookups with
     * either reach the same entry.
     */
    public static final String KEY_UNLOCK_CARD_COUNT = "unlockCard";

    public static final String KEY_GROUP_MEMBER_COUNT = "memberCount";
    public static final String KEY_GROUP_ID = "groupId";
    public static final String KEY_GROUP_NAME = "groupName";
    public static final String KEY_GROUP_NICK_NAME = "nickName";
    public static final String KEY_GROUP_ICON = "icon";

    /** 对象中解锁卡片的字段*/
    public static final String UN_LOCKED_CARD = "unlockCard";

    /** json 对象中：城市 */
    public static final String KEY_CITY = "city";
    /** json 对象中：市辖区 */
    public static final String KEY_DISTRICT = "district";
    /** json 对象中：省直辖县 */
    public static final String KEY_PROVINCE = "province";
    /** json 对象中：指定月 */
    public static final String KEY_MONTH = "month";
    public static final String KEY_SOMETHING_MONTH = "somethingMonth";
    public static final String KEY_ACTIVITY_MONTH = "activityMonth";
    /** json 对象中: 操作发生时间 */
    public static final String KEY_ACCESS_TIME = "accessTime";
    public static final String KEY_CHANGE_TASK_PRICE = "rplace";

    /**
     * These keys share their text with AssistanceEntity's noticeCount and activityCount fields.
     */
    public static final String KEY_NOTICE_IS_ALL_READ = "noticeCount";
    public static final String KEY_TASK_IS_ALL_READ = "taskIsRead";
    public static final String KEY_ACTIVITY_IS_ALL_READ = "activityCount";
    /**点赞和评论的item是不是有一个没有读*/
    public static final String KEY_THUMB_UP_IS_ALL_READ = "pointAndReviewCount";

    /**  对象中获取的解锁的卡片时间 */
    public static final String UN_LOCKED_CARD_TIME = "unlockCardTime";
    /**  对象中存储的距离下一张卡片的解锁时间 */
    public static final String KEY_NEXT_TASK_UNLOCK_DAY = "day";

    /**  获取完成的任务总价值 */
    public static final String KEY_COMPLETED_TASK_TOTAL_VALUE = "completedValue";
    /**  获取总的任务价值 */
    public static final String KEY_TOTAL_TASK_VALUE = "TotalTaskValue";
    /**  获取任务4分的任务数量 */
    public static final String TASK_MARK_FOURCOUNT = "fourCount";
    /**  获取任务5分的任务数量 */
    public static final String TASK_MARK_FIVECOUNT = "fiveCount";
    /**  正在进行的任务数量 */
    public static final String KEY_IN_PROGRESS_TASK_COUNT = "counts";
    /**
     * Keys are matched case-sensitively, so this exact spelling is required.
     */
    public static final String KEY_IS_THE_GROUP = "istheGroup";
    public static final String KEY_IM_GROUP_ID = "imGroupId";
    /** 消耗多少张卡 */
    public static final String KEY_CONSUME_COUNT = "consumeNumber";
    /** 消耗总价值 */
    public static final String KEY_CONSUME_VALUE = "consumeValue";
    public static final String KEY_REQUIRE_TOTAL = "requireTotal";

    public static final String KEY_ACTIVITY_TOTAL = "activityTotal";
    public static final String KEY_SOMETHING_TOTAL = "somethingTotal";

    /** 信用值 */
    public static final String KEY_CREDIT_SCORE = "creditAsset";
    /** 超过多少用户 */
    public static final String KEY_CREDIT_OVER_PERCENTAGE = "percentage";

    /** 通用的key,多个对象里存在,获取到的都是合同的个数 */
    public static final String CONTRACT_FINISH_COUNT = "finishCount";
    /** 通用的key,多个对象里存在,获取到的都是总价值 */
    public static final String CONTRACT_SUM_MONEY = "sumMoney";
    /** 通用的key,点击消息后获取消息的个数 */
    public static final String CONTRACT_MESSAGE_COUNT = "count";
    /** 新的朋友个数 */
    public static final String NEW_FRIEND_MESSAGE = "chatCount";

    public static final String KEY_HAS_ADD_CONTRACT = "isAddCts";

    public ArrayList<T> getList() {
        return list;
    }

    public void setList(ArrayList<T> list) {
        this.list = list;
    }

    public Map<String, String> getJsonMap() {
        return jsonMap;
    }

    /**
     * Page counters read from "pageInfo"; an absent key leaves its int at 0 when parsed with Gson.
     */
    public static class PageInfoBean {
        private int totalRow;
        private int pageNumber;
        private int totalPage;
        private int pageSize;

        public int getTotalRow() {
            return totalRow;
        }

        public void setTotalRow(int totalRow) {
            this.totalRow = totalRow;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Example: pageNumber 1 gives true; any other value, including 0 from a pageInfo without
         * that key, gives false.
         */
        public boolean isRefresh() {
            return pageNumber == 1;
        }

        /**
         * Example: page 2 of 3 gives true, 3 of 3 gives false, and both at 0 gives false.
         */
        public boolean hasMore() {
            return pageNumber < totalPage;
        }
    }

    private PageInfoBean pageInfo;

    public PageInfoBean getPageInfo() {
        if (pageInfo == null) { // 没有分页信息时按单页构造默认值
            // The built default is stored, so later calls return the same object;
            // setPageInfo(null) makes the next call build it again from the current list.
            pageInfo = new PageInfoBean();
            pageInfo.setTotalPage(1);
            pageInfo.setPageNumber(1);
            pageInfo.setTotalRow(list == null ? 0 : list.size());
            // This path uses page size 20, while parseFromJson's fallback uses Integer.MAX_VALUE,
            // so the two defaults report different sizes for a one-page result.
            pageInfo.setPageSize(20);
        }
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }
}
