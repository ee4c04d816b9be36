/*
 * Binds wallet movements to item_movement rows through view binding and passes the tapped movement
 * to mListener. Each bind sets every field again, so a recycled row shows nothing of its previous
 * movement's text.
 */
package com.fenroLix.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenroLix.R
import com.fenroLix.databinding.ItemMovementBinding
import com.fenroLix.datamodel.Movement
import com.fenroLix.utils.UtilsFunction
import com.squareup.picasso.Picasso

/**
 * Wallet movements: amount, concept, date and the icon of its type.
 */
class MovementAdapter(private val movements: ArrayList<Movement>, val mListener: (Movement) -> Unit) :
    RecyclerView.Adapter<MovementAdapter.MovementViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MovementViewHolder(ItemMovementBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MovementViewHolder, position: Int) {
        val movement = movements[position]
        // A null amount prints as 0.00; the format uses the default locale, so the decimal
        // separator may be a comma.
        holder.binding.textMovementAmount.text = "%.2f".format(movement.amount ?: 0f)
        holder.binding.textMovementConcept.text = movement.concept
        holder.binding.textMovementData.text = UtilsFunction.formatDate(movement.date ?: "", 2)
        if (!movement.iconUrl.isNullOrEmpty())
            // The icon loads through Picasso and falls back to the money icon on error; when there
            // is no URL, that icon is set directly.
            Picasso.get().load(movement.iconUrl).error(R.drawable.ic_movement_money).into(holder.binding.imgMovement)
        else holder.binding.imgMovement.setImageResource(R.drawable.ic_movement_money)
        holder.binding.root.setOnClickListener { mListener(movement) }
    }

    override fun getItemCount() = movements.size

    class MovementViewHolder(val binding: ItemMovementBinding) : RecyclerView.ViewHolder(binding.root)
}
