package de.daldaren.alog

/**
 * T is the implementing type, and mutate returns a tree of that type.
 */
interface Tree<T> {

  /**
   * Implementations may shorten the tag: AndroidTree keeps at most 23 characters.
   */
  var tag: String

  /**
   * In AndroidTree, a false flag skips that level before the message is formatted.
   */
  var logsD: Boolean
  var logsE: Boolean
  var logsI: Boolean
  var logsV: Boolean
  var logsW: Boolean

  /**
   * Log a callsite with an optional set of [formatArgs].
   */
  fun d(message: String, vararg formatArgs: Any)

  /**
   * Log a callsite with an optional set of [Throwable] and [formatArgs].
   */
  fun d(t: Throwable?, message: String, vararg formatArgs: Any)

  /**
   * Log a callsite with an optional set of [formatArgs].
   */
  fun e(message: String, vararg formatArgs: Any)

  /**
   * Log a callsite with an optional set of [Throwable] and [formatArgs].
   */
  fun e(t: Throwable?, message: String, vararg formatArgs: Any)

  /**
   * Log a callsite with an optional set of [formatArgs].
   */
  fun i(message: String, vararg formatArgs: Any)

  /**
   * Log a callsite with an optional set of [Throwable] and [formatArgs].
   */
  fun i(t: Throwable?, message: String, vararg formatArgs: Any)

  /** Returns a copy of this tree. */
  fun mutate(): Tree<T>

  /**
   * Log a callsite with an optional set of [formatArgs].
   */
  fun v(message: String, vararg formatArgs: Any)

  /**
   * Log a callsite with an optional set of [Throwable] and [formatArgs].
   */
  fun v(t: Throwable?, message: String, vararg formatArgs: Any)

  /**
   * Log a callsite with an optional set of [formatArgs].
   */
  fun w(message: String, vararg formatArgs: Any)

  /**
   * Log a callsite with an optional set of [Throwable] and [formatArgs].
   */
  fun w(t: Throwable?, message: String, vararg formatArgs: Any)

}
