// Stand-in for the KTPlay plug-in host's executor: the callback through which a plug-in answers.
package com.lanvotec.plugin;

import org.json.JSONObject;

public class KTPluginExecutor {

    public interface Callback {
        void onExecutionProgress(int progress);

        void onExecutionSuccess(JSONObject result);

        void onExecutionFailure(KTPluginError error);
    }
}
