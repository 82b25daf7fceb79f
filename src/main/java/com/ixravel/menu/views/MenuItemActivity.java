package com.ixravel.menu.views;

import com.ixravel.base.BaseActivity;

public class MenuItemActivity extends BaseActivity {
}
