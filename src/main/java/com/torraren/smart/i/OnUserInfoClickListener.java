/*
 * Single-method callback handed the UserInfoBean tied to a click.
 */
package com.torraren.smart.i;

import com.torraren.smart.data.beans.UserInfoBean;

public interface OnUserInfoClickListener {
    void onUserInfoClick(UserInfoBean userInfoBean);
}
