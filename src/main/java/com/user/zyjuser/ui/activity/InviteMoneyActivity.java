package com.user.zyjuser.ui.activity;

/**
 * 余额页的邀请记录，与红包页相同
 */
public class InviteMoneyActivity extends InviteHongbaoActivity {
}
