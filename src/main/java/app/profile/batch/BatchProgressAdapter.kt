/*
 * Shows batch records as text rows in a RecyclerView. setBatches replaces the adapter's own list
 * and redraws every row; binding hands each row the listener current at that moment, and a click
 * reports the batch's id, name, target and plan label through it.
 */
package app.profile.batch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.alexis.qbfky.R
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel

class BatchProgressAdapter(val compactMode: Boolean) : RecyclerView.Adapter<BatchProgressViewHolder>() {
    @JvmField
    var listener: Listener? = null
    @JvmField
    var batches = ArrayList<BatchProgressModel>(0)

    override fun getItemCount(): Int {
        return batches.count()
    }

    /**
     * Clears and then copies, so the adapter keeps its own list; passing the batches field itself
     * would empty it before the copy.
     */
    fun setBatches(items: ArrayList<BatchProgressModel>) {
        batches.clear()
        batches.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The listener is read at bind time, so one set later reaches only rows bound afterwards.
     */
    override fun onBindViewHolder(holder: BatchProgressViewHolder, position: Int) {
        holder.bind(batches[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchProgressViewHolder {
        return BatchProgressViewHolder(LayoutInflater
                .from(parent.context)
                .inflate(R.layout.layout_user_profile_batch_item, parent, false), compactMode)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onBatchClicked(batchId : Int, batchName: String, target: Int, planLabel: String)

        fun onStatusChanged(showProgress: Boolean, status: String)
    }
}

class BatchProgressViewHolder(view: View, val compactMode: Boolean) : RecyclerView.ViewHolder(view) {
    /**
     * The cast requires the inflated layout root to be a TextView; compact mode shows only the
     * name, otherwise the name and plan label on two lines.
     */
    fun bind(batch: BatchProgressModel, listener: BatchProgressAdapter.Listener?) {
        (itemView as TextView).text = if (compactMode) batch.batchName else "${batch.batchName}\n${batch.planLabel}"
        // With no listener set, the safe call makes a click do nothing.
        itemView.setOnClickListener { listener?.onBatchClicked(batch.batchId, batch.batchName, batch.target, batch.planLabel) }
    }
}
