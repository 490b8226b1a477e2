/*
 * JSON body carrying one player id under the key "player_id".
 */
package com.weltarex.estet.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeletePlayerIdBody(@SerializedName("player_id") @Expose var playerId: String)
