package com.ixravel.order.views;

import com.ixravel.base.BaseActivity;

public class AddressActivity extends BaseActivity {
}
