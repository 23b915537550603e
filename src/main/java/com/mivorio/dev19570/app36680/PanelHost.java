package com.mivorio.dev19570.app36680;

/**
 * Marks what hosts a panel.
 */
public interface PanelHost {
}
