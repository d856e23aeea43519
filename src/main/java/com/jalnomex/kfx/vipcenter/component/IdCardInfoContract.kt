package com.jalnomex.kfx.vipcenter.component

import com.jalnomex.kfx.core.util.loading.OnProgressListener

interface IdCardInfoContract {

    interface presenter {
        /**
         * gameId is nullable. Progress for the unbind call goes through dialog.
         */
        fun unbandBank(gameId: String?, dialog: OnProgressListener)
    }

    interface View {
        fun unbandBankSuccess()
        fun unbandBankFail(throwable: Throwable)
    }

}
