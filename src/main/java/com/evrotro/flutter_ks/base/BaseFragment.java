/*
 * Base fragment that lets a host activity ask whether back was consumed.
 */
package com.evrotro.flutter_ks.base;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
  public boolean onBackPressed() {
    return false;
  }
}
