package com.zaltatro.efile.controls.httppost;

import com.zaltatro.efile.controls.handler.LoginHandler;
import com.zaltatro.efile.controls.interfaces.ILogin;
import com.zaltatro.efile.data.account.AccountInfo;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.stub.BackEnd;
import com.zaltatro.efile.stub.IptvStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private BackEnd backEnd;
    private final int[] fail = {-1, -1};

    @Before
    public void setUp() throws Exception {
        backEnd = new BackEnd();
    }

    @After
    public void tearDown() {
        backEnd.stop();
    }

    @Test
    public void loginIsRefusedWithItsCodeAndAccount() throws Exception {
        AccountInfo account = new AccountInfo();
        account.setEmail("a@b.c");
        account.setPassword("pw");
        final AccountInfo[] back = new AccountInfo[1];
        new HttpPostLogin(BackEnd.context(), new LoginHandler(new ILogin() {
            public void loginSuccess(int expireDay, AccountSuccessInfo info) {
            }

            public void loginFail(int urlIndex, int errorCode, String errorInfo, AccountInfo info) {
                fail[0] = urlIndex;
                fail[1] = errorCode;
                back[0] = info;
            }

            public void networkError() {
            }
        }), account).toLoginForPost(0);
        BackEnd.await(() -> fail[1] != -1);
        assertEquals(IptvStubServer.CODE_SIGN_IN_REFUSED, fail[1]);
        assertSame(account, back[0]);
    }
}
