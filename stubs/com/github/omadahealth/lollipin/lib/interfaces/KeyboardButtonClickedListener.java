// Stand-in for LolliPin (com.github.omadahealth:lollipin, not served by any registry): told about
// each key of the PIN keyboard, then again once the key's press feedback has ended.
package com.github.omadahealth.lollipin.lib.interfaces;

import com.github.omadahealth.lollipin.lib.enums.KeyboardButtonEnum;

public interface KeyboardButtonClickedListener {
    void onKeyboardClick(KeyboardButtonEnum keyboardButtonEnum);

    void onRippleAnimationEnd();
}
