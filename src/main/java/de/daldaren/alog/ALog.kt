package de.daldaren.alog

/**
 * Utility class for logging statements through the planted trees.
 */
object ALog : Forest(emptyList()) {

  /** Set the collection of [trees] which will execute for each logging call.  */
  @JvmStatic
  fun plantTrees(vararg trees: Tree<*>) {
    // Replaces any earlier trees rather than adding to them.
    ALog.trees = listOf(*trees)
  }

  /** Returns a new [Forest] holding mutated copies of the planted trees, each using the given [tag]. */
  @JvmStatic
  fun reculture(tag: String): Forest {
    val newTrees = trees.map {
      val newTree = it.mutate()
      // Only the copy is retagged, so the planted trees keep their own tag.
      newTree.tag = tag
      newTree
    }

    return Forest(newTrees)
  }

}
