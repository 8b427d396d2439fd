/*
 * Dispatches one Function4 to four jobs by mode, each reading the single captured value as a
 * different type. Mode 0 composes one lazy grid item with a pinnable wrapper, mode 1 draws an icon
 * image, mode 2 resolves a typeface, and any other mode builds an SQLite cursor after binding a
 * query's arguments. The composable modes follow the changed-mask protocol, so they skip their
 * work when the inputs are reported unchanged and the composer is skipping. Callers must pass
 * argument types that match the mode.
 */
package app.ui3

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import animation.ItemContentLambda
import font.FontFamily
import font.FontFamilyResolver
import font.FontStyle
import font.FontSynthesis
import font.FontWeight
import font.ImmutableTypefaceResult
import graphics.IconSpec
import layout.Interval
import paragraph.TypefaceHolder
import pinning.PinnableItem
import runtime.Composer
import runtime.ComposerImpl
import sqlite.SupportQuery
import sqliteframework.SQLiteProgramWrapper
import support.ComposeSupport
import typeface.TypefaceNode

class MultiFunctionContent(
    val mode: Int,
    val captured: Any,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (mode) {
            0 -> {
                // p2 is the absolute item index, and p4 is the changed mask for the parameters.
                invokeItem(p1, p2 as Int, p3, p4 as Int)
                return Unit
            }
            1 -> {
                invokeIcon(p1, p2, p3, p4 as Int)
                return Unit
            }
            2 -> {
                val fontFamily = p1 as FontFamily
                val fontWeight = p2 as FontWeight
                val fontStyle = p3 as FontStyle
                val fontSynthesis = p4 as FontSynthesis
                val holder = captured as TypefaceHolder
                // FontStyle and FontSynthesis are unwrapped to their raw values before they are
                // passed to the resolver.
                val result = (holder.fontFamilyResolver as FontFamilyResolver).resolve(
                    fontFamily,
                    fontWeight,
                    fontStyle.value,
                    fontSynthesis.value
                )
                // Mutable results are remembered in the holder's chain
                return if (result !is ImmutableTypefaceResult) {
                    // The new node points at the previous head of the chain, so earlier mutable
                    // results stay reachable from the holder.
                    val node = TypefaceNode(result, holder.resolvedTypefaces)
                    holder.resolvedTypefaces = node
                    node.value as Typeface
                } else {
                    result.value as Typeface
                }
            }
            else -> {
                val database = p1 as SQLiteDatabase
                val driver = p2 as SQLiteCursorDriver
                val editTable = p3 as String
                val query = p4 as SQLiteQuery
                // Binding goes through a wrapper around the query, so the arguments are set on the
                // query before the cursor that reads through it is created.
                val supportQuery = captured as SupportQuery
                val program = SQLiteProgramWrapper(query)
                supportQuery.bindTo(program)
                return SQLiteCursor(driver, editTable, query)
            }
        }
    }

    fun invokeItem(p1: Any?, p2: Int, p3: Any?, p4: Int) {
        val interval: Interval = p1 as Interval
        val composer: Composer = p3 as Composer
        // Change bits for the interval and the index
        val changed: Int = p4 and 0xe
        var changed1: Int = p4
        if (changed == 0) {
            changed1 = if ((composer as ComposerImpl).changedInstance(interval)) 4 or p4 else 2 or p4
        }
        // Bits 4 to 6 work the same way for the index, setting 32 if it changed and 16 if not.
        if ((p4 and 0x70) == 0) {
            changed1 = changed1 or if ((composer as ComposerImpl).changedInt(p2)) 32 else 16
        }
        // The item is skipped only if the masked flags equal 0x92. For example, p4 = 0x80 gives
        // 0x80 | 2 | 16 = 0x92, so the item is skipped when the composer is also skipping.
        if ((changed1 and 0x2db) xor 0x92 != 0 || !(composer as ComposerImpl).isSkipping()) {
            // This is the index local to the interval: with p2 = 7 and startIndex 5 it is 2. It is
            // used both for the key lookup and for the item content.
            val firstVisibleColumnIndex: Int = p2 - interval.startIndex
            PinnableItem.pinnableItem(
                (interval.value as GridIntervalContent).key?.invoke(firstVisibleColumnIndex),
                p2,
                (captured as LazyGridStateHolder).pinnedItems,
                ComposeSupport.composableLambda(composer, -269692885, ItemContentLambda(firstVisibleColumnIndex, 1, interval)),
                composer,
                changed1 and 0x70 or 0xe08
            )
        } else {
            (composer as ComposerImpl).skipToGroupEnd()
        }
    }

    fun invokeIcon(p1: Any?, p2: Any?, p3: Any?, p4: Int) {
        val composer: Composer = p3 as Composer
        // The icon is skipped only when the masked bits equal 2, meaning unchanged, and the
        // composer is skipping.
        if ((p4 and 0xb) xor 2 != 0 || !(composer as ComposerImpl).isSkipping()) {
            com.bumptech.glide.d_2.r((captured as IconSpec).image, null, composer, 0, 2)
        } else {
            (composer as ComposerImpl).skipToGroupEnd()
        }
    }
}
