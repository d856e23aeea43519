/*
 * Encrypts and decrypts strings with Triple DES in CBC mode with PKCS5 padding, passing ciphertext
 * around as Base64 text. Both functions rebuild the key, the cipher and the IV on every call from
 * the shared secretKey and iv, and they convert text with the shared encoding. Text from
 * encryptText can be read back by decryptText only while all three values stay the same.
 */
@file:JvmName("CipherUtils")

package com.jalnomex.kfx.core.util

import android.util.Base64
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESedeKeySpec
import javax.crypto.spec.IvParameterSpec

/*
 * 提供基础的加解密功能
 */

/**
 * 秘钥
 */
val secretKey: String = StringUtils.getSecretKey()!!
/**
 * 密钥向量
 */
var iv = "quick123"
  private set
/**
 * 字符集也默认为 utf-8
 */
var encoding = "utf-8"
  private set

/** DES加密字符串 */
fun encryptText(plainText: String?): String? {
  // DESedeKeySpec needs at least 24 key bytes and uses only the first 24, so a shorter secretKey
  // makes this line throw InvalidKeyException.
  val keySpec = DESedeKeySpec(secretKey.toByteArray())
  val keyFactory = SecretKeyFactory.getInstance("desede")
  val key = keyFactory.generateSecret(keySpec)
  val cipher = Cipher.getInstance("desede/CBC/PKCS5Padding")
  // The IV must be exactly 8 bytes, the DESede block size, or init throws
  // InvalidAlgorithmParameterException.
  val ivParameterSpec = IvParameterSpec(iv.toByteArray())
  cipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec)
  val data = plainText?.toByteArray(Charset.forName(encoding))
  val bytes = cipher.doFinal(data)
  // NO_WRAP keeps the result on a single line with no trailing newline.
  return Base64.encodeToString(bytes, Base64.NO_WRAP)
}

/** DES解密字符串 */
@Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchAlgorithmException::class,
        BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class)
fun decryptText(encryptText: String?): String? {
  val keySpec = DESedeKeySpec(secretKey.toByteArray())
  val keyFactory = SecretKeyFactory.getInstance("desede")
  val key = keyFactory.generateSecret(keySpec)
  val cipher = Cipher.getInstance("desede/CBC/PKCS5Padding")
  val ivParameterSpec = IvParameterSpec(iv.toByteArray())
  cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec)
  // DEFAULT decoding also accepts wrapped Base64. Input made with a different key or IV, or
  // corrupted input, can fail in doFinal with BadPaddingException.
  val data = Base64.decode(encryptText, Base64.DEFAULT)
  val bytes = cipher.doFinal(data)
  return String(bytes, Charset.forName(encoding))
}
