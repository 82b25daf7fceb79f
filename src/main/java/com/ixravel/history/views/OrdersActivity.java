package com.ixravel.history.views;

import com.ixravel.base.BaseActivity;

public class OrdersActivity extends BaseActivity {
}
