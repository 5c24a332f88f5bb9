/*
 * Sends each log call to android.util.Log at the matching level, only when that level's logsX flag
 * is set, tagged with tag cut to 23 characters. Each overload without a Throwable passes null to
 * its Throwable overload, which formats and logs the message. mutate builds an independent copy,
 * and ALog.reculture then gives that copy a new tag.
 */
package de.daldaren.alog

import android.util.Log

/**
 * A [Tree] for logging inside Android projects
 */
open class AndroidTree @JvmOverloads constructor(
  override var logsD: Boolean = true,
  override var logsE: Boolean = true,
  override var logsI: Boolean = true,
  override var logsV: Boolean = true,
  override var logsW: Boolean = true,
  override var tag: String = "AndroidTree"
) : Tree<AndroidTree> {

  override fun d(message: String, vararg formatArgs: Any) {
    d(null, message, *formatArgs)
  }

  override fun d(t: Throwable?, message: String, vararg formatArgs: Any) {
    if (logsD)
      // The message always goes through String.format, even with no formatArgs, so a literal
      // percent sign must be written as %%.
      Log.d(trimTag(tag), message.format(*formatArgs), t)
  }

  override fun e(message: String, vararg formatArgs: Any) {
    e(null, message, *formatArgs)
  }

  override fun e(t: Throwable?, message: String, vararg formatArgs: Any) {
    if (logsE)
      Log.e(trimTag(tag), message.format(*formatArgs), t)
  }

  override fun i(message: String, vararg formatArgs: Any) {
    i(null, message, *formatArgs)
  }

  override fun i(t: Throwable?, message: String, vararg formatArgs: Any) {
    if (logsI)
      Log.i(trimTag(tag), message.format(*formatArgs), t)
  }

  override fun mutate(): Tree<AndroidTree> {
    // Creates a new instance, so setting tag on the copy leaves the planted tree's tag unchanged.
    return AndroidTree(logsD, logsE, logsI, logsV, logsW, tag)
  }

  override fun v(message: String, vararg formatArgs: Any) {
    v(null, message, *formatArgs)
  }

  override fun v(t: Throwable?, message: String, vararg formatArgs: Any) {
    if (logsV)
      Log.v(trimTag(tag), message.format(*formatArgs), t)
  }

  override fun w(message: String, vararg formatArgs: Any) {
    w(null, message, *formatArgs)
  }

  override fun w(t: Throwable?, message: String, vararg formatArgs: Any) {
    if (logsW)
      Log.w(trimTag(tag), message.format(*formatArgs), t)
  }

  companion object {
    /**
     * Trims the given [tag] to at most 23 characters.
     */
    private fun trimTag(tag: String): String {
      // minOf keeps short tags whole: "AndroidTree" has 11 characters and stays as it is, while a
      // 30-character tag keeps only its first 23.
      return tag.substring(0, minOf(tag.length, 23))
    }

  }
}
