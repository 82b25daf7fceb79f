package com.ixravel.auth.views;

import com.ixravel.base.BaseActivity;

public class AuthActivity extends BaseActivity {
}
