/*
 * Holds one inflated help-movement row and its name, explanation and image views.
 */
package com.fenroLix.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenroLix.R

class ViewHolder (inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.item_helpitem_movement, parent, false)) {
    /**
     * Looked up once at construction, so binding code reuses these views.
     */
    internal val textName: TextView = itemView.findViewById(R.id.textNameHelpMovement)
    internal val textDescrip: TextView = itemView.findViewById(R.id.textExplanationHelp)
    internal val image: ImageView = itemView.findViewById(R.id.imageHelpMovement)
}
