package de.daldaren.alog

/**
 * A root-like container for logging trees.
 */
open class Forest(internal var trees: List<Tree<*>>) {

  /**
   * Log a callsite with an optional set of [formatArgs].
   * All pertinent [Tree]s will be called.
   */
  fun d(message: String, vararg formatArgs: Any) {
    // Trees are called in list order. An exception from one tree, such as a bad format string,
    // stops the remaining trees.
    for (tree in trees) {
      tree.d(message, *formatArgs)
    }
  }

  /**
   * Log a callsite with an optional set of [Throwable] and [formatArgs].
   * All pertinent [Tree]s will be called.
   */
  fun d(t: Throwable?, message: String, vararg formatArgs: Any) {
    // Every tree gets the same throwable and args, and each one applies its own level flag and
    // formatting.
    for (tree in trees) {
      tree.d(t, message, *formatArgs)
    }
  }

  /**
   * Log a callsite with an optional set of [formatArgs].
   * All pertinent [Tree]s will be called.
   */
  fun e(message: String, vararg formatArgs: Any) {
    // With an empty list, as in ALog before plantTrees, every call does nothing.
    for (tree in trees) {
      tree.e(message, *formatArgs)
    }
  }

  /**
   * Log a callsite with an optional set of [Throwable] and [formatArgs].
   * All pertinent [Tree]s will be called.
   */
  fun e(t: Throwable?, message: String, vararg formatArgs: Any) {
    // The spread passes the args one by one; without it the array would arrive as a single format
    // argument.
    for (tree in trees) {
      tree.e(t, message, *formatArgs)
    }
  }

  /**
   * Log a callsite with an optional set of [formatArgs].
   * All pertinent [Tree]s will be called.
   */
  fun i(message: String, vararg formatArgs: Any) {
    for (tree in trees) {
      tree.i(message, *formatArgs)
    }
  }

  /**
   * Log a callsite with an optional set of [Throwable] and [formatArgs].
   * All pertinent [Tree]s will be called.
   */
  fun i(t: Throwable?, message: String, vararg formatArgs: Any) {
    for (tree in trees) {
      tree.i(t, message, *formatArgs)
    }
  }

  /**
   * Log a callsite with an optional set of [formatArgs].
   * All pertinent [Tree]s will be called.
   */
  fun v(message: String, vararg formatArgs: Any) {
    for (tree in trees) {
      tree.v(message, *formatArgs)
    }
  }

  /**
   * Log a callsite with an optional set of [Throwable] and [formatArgs].
   * All pertinent [Tree]s will be called.
   */
  fun v(t: Throwable?, message: String, vararg formatArgs: Any) {
    for (tree in trees) {
      tree.v(t, message, *formatArgs)
    }
  }

  /**
   * Log a callsite with an optional set of [formatArgs].
   * All pertinent [Tree]s will be called.
   */
  fun w(message: String, vararg formatArgs: Any) {
    for (tree in trees) {
      tree.w(message, *formatArgs)
    }
  }

  /**
   * Log a callsite with an optional set of [Throwable] and [formatArgs].
   * All pertinent [Tree]s will be called.
   */
  fun w(t: Throwable?, message: String, vararg formatArgs: Any) {
    for (tree in trees) {
      tree.w(t, message, *formatArgs)
    }
  }

}
