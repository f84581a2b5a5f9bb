/*
 * Runs RenewalService with two addresses, the first unreachable and the second the local BackEnd,
 * and records every keep-alive failure through the Noted subclass. Only create() is called, so the
 * keep-alive round begins without a start command.
 */
package com.zaltatro.efile.activitys.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.zaltatro.efile.stub.BackEnd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RenewalServiceTest {

    /** The service as it runs, noting each keep-alive failure it handles. */
    public static class Noted extends RenewalService {
        /**
         * Each failure is stored as "serviceIndex:errCode", in call order.
         */
        final List<String> fails = new ArrayList<>();

        @Override
        public void keepAliveFail(int serviceIndex, int errCode) {
            fails.add(serviceIndex + ":" + errCode);
            // Calling super keeps the service's own handling, which steps to the next address or
            // ends the round.
            super.keepAliveFail(serviceIndex, errCode);
        }
    }

    /**
     * The code reads the keepalive_error_* text of a refusal and shows nothing: the stand-in's
     * refusal (431) ends the round quietly, while an unreachable address (501) steps to the next.
     */
    @Test
    public void aRefusedKeepAliveShowsNothingAndAnUnreachableAddressStepsToTheNext() throws Exception {
        BackEnd backEnd = new BackEnd();
        try {
            BackEnd.signedIn(BackEnd.deadUrl(), backEnd.server.getBaseUrl());
            ServiceController<Noted> controller = Robolectric.buildService(Noted.class).create();
            Noted service = controller.get();
            // Polls until there are two failures, one for each address.
            BackEnd.await(() -> service.fails.size() == 2);

            assertEquals(List.of("0:501", "1:431"), service.fails);
            // Neither failure may show a toast or start an activity.
            assertNull(ShadowToast.getLatestToast());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            // The service is destroyed before the server stops in finally.
            controller.destroy();
        } finally {
            backEnd.stop();
        }
    }
}
