package com.lorvevex.themesfonts.ui.models;

/**
 * EventBus event: the home screen's theme lists should be loaded again.
 */
public class RefreshHome {
}
