/*
 * Robolectric test that builds a single adapter row in full and compact modes, checks the row's
 * text, and confirms that a click passes every batch field to the listener.
 */
package app.profile.batch

import android.widget.FrameLayout
import android.widget.TextView
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BatchProgressAdapterTest : BatchProgressAdapter.Listener {
    /**
     * Last click's fields joined by spaces; stays empty until a row is clicked.
     */
    var clicked = ""

    override fun onBatchClicked(batchId: Int, batchName: String, target: Int, planLabel: String) {
        clicked = "$batchId $batchName $target $planLabel"
    }

    override fun onStatusChanged(showProgress: Boolean, status: String) {}

    /**
     * The cast at the end fails unless the adapter inflates a plain TextView row.
     */
    fun row(compactMode: Boolean) = with(BatchProgressAdapter(compactMode)) {
        setListener(this@BatchProgressAdapterTest)
        setBatches(arrayListOf(BatchProgressModel(7, "Art", 30, "Gold")))
        val row = onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        onBindViewHolder(row, 0)
        row.itemView as TextView
    }

    @Test
    fun rowShowsAndReportsItsBatch() {
        assertEquals("Art\nGold", row(false).text)
        // Only the compact row is clicked, so the next assertion shows compact mode still reports
        // target and plan label.
        assertEquals("Art", row(true).apply { performClick() }.text)
        assertEquals("7 Art 30 Gold", clicked)
    }
}
