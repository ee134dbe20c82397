/*
 * Passes the JSON body of a successful quit-ad list request to the owning QuitAdManager, which
 * caches it and rebuilds its ad list.
 */
package com.melnodex.child.story.data.config;

import org.json.JSONObject;

import com.melnodex.child.story.api.ResponseCallbacks;

class QuitAdCallback extends ResponseCallbacks.JsonCallback<JSONObject> {
            final QuitAdManager owner;

            QuitAdCallback(QuitAdManager owner){
                this.owner = owner;
            }
            @Override
            public void onSuccess(JSONObject root) {
                owner.applyAdList(root);
            }
        }
