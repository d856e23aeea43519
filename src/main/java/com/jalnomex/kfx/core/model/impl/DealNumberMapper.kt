/*
 * Gives StringUtils.joinList each contact's number when getContactPage builds the number list it
 * sends to inviteMobileFriends.
 */
package com.jalnomex.kfx.core.model.impl

import com.jalnomex.kfx.core.model.entity.ContactsInfo
import com.jalnomex.kfx.core.util.StringUtils

object DealNumberMapper : StringUtils.Converter2<ContactsInfo> {

  override fun convert(contact: ContactsInfo): String? {
    return toNumber(contact)
  }

  private fun toNumber(contact: ContactsInfo): String? {
    return contact.number
  }
}
