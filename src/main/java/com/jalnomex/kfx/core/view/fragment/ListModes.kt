package com.jalnomex.kfx.core.view.fragment

/**
 * The list selection modes of EditableDBListFragment (and BaseEditableListFragment's MODE_*):
 * 1 picks one item at a time, 2 picks any number, 3 never enters edit mode.
 */
const val MODE_SINGLE_SELECT = 1

const val MODE_MULTIPLE_SELECT = 2

const val MODE_NO_SELECT = 3
