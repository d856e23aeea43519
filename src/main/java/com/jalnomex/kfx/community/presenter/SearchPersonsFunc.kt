/*
 * Filters a list of people using a filter from PinyinSortUtils.FilterBuilder, with
 * NickNameSelector as the primary extractor and PersonMobileSelector as the secondary one. It runs
 * as an Rx map step. Both the search text and the list come from the constructor, so each search
 * needs a new instance.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.core.model.entity.PersonInfoEntity
import com.jalnomex.kfx.core.util.PinyinSortUtils
import rx.functions.Func1

class SearchPersonsFunc(private val searchContent: String,
                        private val personInfoEntities: List<PersonInfoEntity?>?) : Func1<String, ArrayList<PersonInfoEntity>> {

    override fun call(o: String): ArrayList<PersonInfoEntity> {
        return matchPersons(o)
    }

    private fun matchPersons(content: String): ArrayList<PersonInfoEntity> {
        return PinyinSortUtils.FilterBuilder<PersonInfoEntity>()
                .addPrimaryExtractors(NickNameSelector)
                .addSecondaryExtractors(PersonMobileSelector)
                .build()
                .filter(searchContent, personInfoEntities)
    }
}
