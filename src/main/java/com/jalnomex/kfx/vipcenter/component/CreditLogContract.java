/*
 * Declares callback-style interfaces for paged credit-log loading and for sharing, none
 * implemented here. One callback reports a page, a wrapped result list or a failure; the view
 * interface receives pages with a running page count and a completion flag.
 */
package com.jalnomex.kfx.vipcenter.component;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.CreditLogEntity;
import com.jalnomex.kfx.core.model.entity.ShareAssentEntity;
import com.jalnomex.kfx.core.util.loading.OnProgressListener;

import java.util.ArrayList;

public interface CreditLogContract {

    interface CreditLogCallback {

        void onPageLoaded(ArrayList<CreditLogEntity> list);

        /**
         * Unlike onPageLoaded's bare list, this receives the CommonListEntity wrapper.
         */
        void onLoaded(CommonListEntity<CreditLogEntity> entity);

        /**
         * The failure count and the two flags arrive together so the receiver decides how to
         * present the error.
         */
        void onFailed(int failCount, boolean showState, boolean canRefresh, Throwable throwable);
    }

    interface CreditLogView {

        void onError2(OnProgressListener listener);

        void onPage(ArrayList<CreditLogEntity> data, int fetchedPageCount);

        void onFinished(boolean success);
    }

    interface ShareCallback {

        void onError(Throwable throwable);

        void onShared(ShareAssentEntity entity);
    }
}
