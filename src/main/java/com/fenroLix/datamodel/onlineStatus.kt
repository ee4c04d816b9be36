/*
 * Chat message for online presence; event and timestamp go to MessageChat's constructor.
 */
package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

class onlineStatus(val online:Boolean,@SerializedName("from") val from:String,event: String, timestamp: String) : MessageChat(event,timestamp)
