/*
 * Shows the stored accounts from prefs.clients so the user can switch to one or delete one, with
 * the mode set by the "delete" intent extra. Selecting an account marks it as the only selected
 * one, saves the list, makes it the current client and HTTP token, then finishes with RESULT_OK.
 * Deleting first tries to remove this device's Firebase token on the server under that account's
 * auth token, then drops the account from the list. If no accounts are left, it returns a "logout"
 * extra set to true; otherwise it reselects an account and refreshes the list. Every exit,
 * including back, reports RESULT_OK.
 */
package com.fenroLix.view.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.apijson.ApiServiceConexion
import com.fenroLix.apijson.repository.TokenRepository
import com.fenroLix.datamodel.Client
import com.fenroLix.prefs
import com.fenroLix.utils.Method
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.view.adapter.UsersListAdapter
import com.fenroLix.view.login.LoginActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.messaging.FirebaseMessaging

class AccountsActive : AppCompatActivity(R.layout.activity_accounts_active) {

    /**
     * This is the same list instance handed to the adapter, so removals made here show after
     * notifyDataSetChanged.
     */
    private var list: ArrayList<Client> = ArrayList()
    private var adapterClient: UsersListAdapter? = null
    private var delete: Boolean = false
    private var progress: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to false (switch mode). The value drives the title, the add button's visibility
        // and the adapter's behaviour.
        delete = intent.getBooleanExtra("delete", false)

        initToolbar()
        init()
    }

    private fun initToolbar() {
        val myToolbar = findViewById<Toolbar>(R.id.toolBarHistory)
        setSupportActionBar(myToolbar)
        supportActionBar?.setTitle(R.string.users)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        findViewById<Toolbar>(R.id.toolBarHistory).setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun showProgress() {
        progress = UtilsFunction.showProgressDialog(this, getString(R.string.loading))
    }

    private fun dismissProgress() {
        if (progress != null) progress?.dismiss()
    }

    private fun init() {
        // Falls back to an empty list when no accounts are stored.
        list = prefs.clients ?: ArrayList()
        initializeRecycler()

        findViewById<TextView>(R.id.title_user)?.let {
            it.text = if (delete) {
                getString(R.string.select_user_delete)
            } else {
                getString(R.string.select_user)
            }
        }
        if (delete) {
            findViewById<FloatingActionButton>(R.id.btn_add_user)?.hide()
        } else {
            findViewById<FloatingActionButton>(R.id.btn_add_user)?.let {
                it.show()
            }
        }

        findViewById<FloatingActionButton>(R.id.btn_add_user)?.setOnClickListener {
            // Opens sign-in to add an account without finishing this screen.
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }


    private fun initializeRecycler() {
        // The adapter reports the tapped client and whether the tap was a delete. A selection
        // persists the choice and closes the screen at once.
        adapterClient = UsersListAdapter(delete, list) { client, isDelete ->
            if (isDelete) deleteUser(client)
            else {
                updateUsers(client)
                finishResultWithoutData()
            }
        }


        LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }

        findViewById<RecyclerView>(R.id.list_users).apply {
            layoutManager = LinearLayoutManager(this@AccountsActive, RecyclerView.VERTICAL, false)
            adapter = adapterClient
        }
    }

    private fun updateUsers(client: Client) {
        // Exactly the accounts whose id matches are marked selected. For example, ids 1, 2, 3 with
        // 2 chosen give false, true, false.
        list.forEach {
            it.selected = client.id == it.id
        }
        prefs.clients = list
        prefs.client = client
        client.let { client ->
            FenrolixApplication.client = client
            // This also undoes the token switch that deleteToken makes for the account being
            // removed.
            ApiServiceConexion.setTokenInteceptorToHttp(
                client.auth_token
            )
        }
    }

    /**
     * The list changes only inside deleteToken's callback, after the server call settles. If the
     * deleted account was not selected, the still-selected one is reapplied so the shortened list
     * is saved. If it was selected, the first remaining account takes over; for example, deleting
     * selected A from A, B, C selects B.
     */
    private fun deleteUser(client: Client) {
        deleteToken(client){
            val index : Int = list.indexOf(client)
            list.removeAt(index)
            if (list.size == 0) {
                val intent = Intent()
                intent.putExtra("logout", true)
                finishResult(intent)
            } else {
                if (!client.selected) {
                    list.firstOrNull{it.selected}?.let { clientSelected ->
                        updateUsers(clientSelected)
                    }
                } else {
                    updateUsers(list.first())
                }
                adapterClient?.notifyDataSetChanged()
            }
        }
    }

    private fun deleteToken(client: Client, toDo : () -> Unit){
        if(UtilsFunction.isAvailableEndpoint("/customer/fcm_token", Method.DELETE)){
            showProgress()
            ApiServiceConexion.setTokenInteceptorToHttp(client.auth_token)
            val repository : TokenRepository = TokenRepository()
            FirebaseMessaging.getInstance().token.addOnCompleteListener{
                if (it.isSuccessful) {
                    when(TextUtils.isEmpty(it.result.toString())){
                        false -> {
                            repository.deleteToken(it.result.toString()).observe(this@AccountsActive){
                                dismissProgress()
                                toDo()
                            }
                        }
                        else -> {
                            dismissProgress()
                            toDo()
                        }
                    }
                }else{
                    dismissProgress()
                    toDo()
                }
            }
        }else{
            toDo()
        }
    }

    private fun finishResultWithoutData() {
        finishResult(Intent())
    }

    private fun finishResult(intent: Intent) {
        // Callers get RESULT_OK for both selection and back navigation and must tell them apart by
        // the extras.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * super is not called, so back always returns RESULT_OK with an empty intent.
     */
    override fun onBackPressed() {
        finishResultWithoutData()
    }
}
