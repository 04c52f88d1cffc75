package com.evrizo.mobile.android.ui.chat.common.extension

import androidx.compose.animation.core.Transition

// 파생 상태 계산에 쓰이며 트랜지션의 현재 세그먼트를 돌려준다.
class TransitionStateProvider(
    val transition: Transition<Boolean>,
) : () -> Any? {

    /**
     * Nothing is cached here. Every call reads from transition again.
     */
    override fun invoke(): Any? {
        return transition.segment
    }
}
