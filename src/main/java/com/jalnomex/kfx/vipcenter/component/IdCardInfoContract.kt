package com.jalnomex.kfx.vipcenter.component

import com.jalnomex.kfx.core.util.loading.OnProgressListener

interface IdCardInfoContract {

    interface Presenter {
        /**
         * gameId is nullable. Progress for the unbind call goes through onProgressListener.
         */
        fun unbandBank(gameId: String?, onProgressListener: OnProgressListener)
    }

    interface View2{
        fun unbandBankSuccess()
        fun unbandBankFail(throwable: Throwable)
    }

}
