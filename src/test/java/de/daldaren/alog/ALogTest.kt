/*
 * Robolectric tests for ALog that read back what its planted AndroidTree instances write to the
 * Android log, using ShadowLog grouped by tag. ALog is shared state, and each plantTrees call
 * replaces the whole set of trees, so every test plants its own trees first.
 */
package de.daldaren.alog

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ALogTest {

  /**
   * Returns the entries ShadowLog captured for this tag, in the order they were written.
   */
  private fun logs(tag: String) = ShadowLog.getLogsForTag(tag)

  /** Calls every level of [forest] once without and once with [t]. */
  private fun logAll(forest: Forest, t: Throwable) {
    forest.d("d"); forest.e("e"); forest.i("i"); forest.v("v"); forest.w("w")
    forest.d(t, "d"); forest.e(t, "e"); forest.i(t, "i"); forest.v(t, "v"); forest.w(t, "w")
  }

  @Test
  fun plantedTreesReceiveEveryCallAndAreReplacedByLaterPlanting() {
    val t = RuntimeException()
    ALog.plantTrees(AndroidTree(tag = "A"), AndroidTree(tag = "B"))
    logAll(ALog, t)
    for (tag in listOf("A", "B")) {
      assertEquals(listOf("d", "e", "i", "v", "w", "d", "e", "i", "v", "w"), logs(tag).map { it.msg })
      // The first five calls pass no throwable and the last five pass t, so five nulls are
      // followed by five t.
      assertEquals(List(5) { null } + List(5) { t }, logs(tag).map { it.throwable })
    }

    ALog.plantTrees(AndroidTree(tag = "C"))
    ALog.i("later")
    // A still has exactly ten entries, so planting C removed A instead of adding C alongside it.
    assertEquals(10, logs("A").size)
    assertEquals(listOf("later"), logs("C").map { it.msg })

    // Planting no trees leaves none, so "none" is written nowhere and C keeps its single entry.
    ALog.plantTrees()
    ALog.i("none")
    assertEquals(1, logs("C").size)
  }

  @Test
  fun androidTreeWritesEachLevelAtItsPriorityWithFormatAndThrowable() {
    val t = IllegalStateException()
    ALog.plantTrees(AndroidTree(tag = "P"))
    ALog.d(t, "%s-%d", "d", 1)
    ALog.e(t, "%s-%d", "e", 2)
    ALog.i(t, "%s-%d", "i", 3)
    ALog.v(t, "%s-%d", "v", 4)
    ALog.w(t, "%s-%d", "w", 5)
    val items = logs("P")
    assertEquals(listOf(Log.DEBUG, Log.ERROR, Log.INFO, Log.VERBOSE, Log.WARN), items.map { it.type })
    assertEquals(listOf("d-1", "e-2", "i-3", "v-4", "w-5"), items.map { it.msg })
    items.forEach { assertSame(t, it.throwable) }
  }

  @Test
  fun recultureLogsUnderNewTagWithFlagsKeptAndPlantedTagUntouched() {
    // logsE = false turns off only the error level for this tree.
    ALog.plantTrees(AndroidTree(logsE = false, tag = "Old"))
    // The returned forest keeps Old's flags, so its e call writes nothing, while the planted tree
    // still logs under Old.
    val forest = ALog.reculture("New")
    forest.d("kept")
    forest.e("off")
    ALog.d("planted")
    assertEquals(listOf("kept"), logs("New").map { it.msg })
    assertEquals(listOf("planted"), logs("Old").map { it.msg })
  }

  @Test
  fun longTagIsCutTo23CharactersAndShortTagIsKept() {
    ALog.plantTrees(AndroidTree(tag = "abcdefghijklmnopqrstuvwxyz1234"), AndroidTree(tag = "short"))
    ALog.i("x")
    // The 30-character tag is cut to its first 23 characters.
    assertEquals(1, logs("abcdefghijklmnopqrstuvw").size)
    assertEquals(1, logs("short").size)
  }

  @Test
  fun disabledLevelWritesAndFormatsNothing() {
    ALog.plantTrees(AndroidTree(false, false, false, false, false, "Off"))
    logAll(ALog, RuntimeException())
    // "100%" is not a valid format string, so these calls throwing nothing shows that disabled
    // levels skip formatting entirely.
    ALog.d("100%"); ALog.e("100%"); ALog.i("100%"); ALog.v("100%"); ALog.w("100%")
    assertTrue(logs("Off").isEmpty())
  }

  @Test
  fun badFormatAtEnabledLevelThrowsAndStopsLaterTrees() {
    ALog.plantTrees(AndroidTree(tag = "First"), AndroidTree(tag = "Second"))
    val thrown = runCatching { ALog.w("100%") }.exceptionOrNull()
    assertTrue(thrown is java.util.IllegalFormatException)
    // Neither tag has an entry, so formatting fails before even the first tree writes.
    assertTrue(logs("First").isEmpty() && logs("Second").isEmpty())
  }
}
