package com.jalrerex.noahmembers.ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import stub.backend.Server;

/** Tests of a member's screens: the backend stand-in running with a fresh store, a seed member signed in. */
public abstract class MemberTestBase {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    protected Server server;

    @Before
    public void signIn() {
        server = Server.start(8765, dir.getRoot().toPath());
        Member.signIn(server, phone());
    }

    /** The seed member the test signs in. */
    protected String phone() {
        return "5550100001";
    }

    @After
    public void stop() {
        server.stop();
    }
}
