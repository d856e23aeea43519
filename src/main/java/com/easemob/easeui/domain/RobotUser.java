package com.easemob.easeui.domain;

/**
 * A chat user answered by a robot; messages to it are marked as robot messages.
 */
public class RobotUser extends EaseUser {

    public RobotUser(String username) {
        super(username);
    }
}
