// Stand-in for Tencent IM (not served, native): the logged-in user's black list in the in-process IM hub (a blocked
// user's C2C messages are refused).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Each listed user gets result code 0 with empty info, so no per-user failure is ever reported,
 * unlike Tencent IM; without a login the whole call fails.
 */
public class V2TIMFriendshipManager {
    static final V2TIMFriendshipManager instance = new V2TIMFriendshipManager();

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMHub.addToBlackList(user, userIDList);
        V2TIMManager.succeed(callback, results(userIDList));
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMHub.deleteFromBlackList(user, userIDList);
        V2TIMManager.succeed(callback, results(userIDList));
    }

    private static List<V2TIMFriendOperationResult> results(List<String> userIDList) {
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        for (String userID : userIDList) results.add(new V2TIMFriendOperationResult(userID, 0, ""));
        return results;
    }
}
