// Stand-in for MeetingInfoProtos, a Zoom meeting SDK internal that ConfHelper calls (vendor code,
// not served by any registry). The meeting items come from the meeting engine (none here);
// AlterHost is built by ConfHelper itself.
package com.belrozo.videobox.ptapp;

import java.util.List;

public final class MeetingInfoProtos {
    private MeetingInfoProtos() {
    }

    public interface MeetingInfoProto {
        int getCalloutCountryCodesCount();

        boolean getIsSelfTelephonyOn();

        String getJoinMeetingUrlForInvite();

        String getMeetingHostName();

        long getMeetingNumber();

        boolean getPstnHideInviteByPhone();

        boolean getPstnOnlyUseTelephone();

        boolean getPstnPhoneNumberNotMatchCallout();

        boolean getPstnUseOwnPhoneNumber();

        int getSupportCallOutType();

        boolean getTelephonyOff();

        boolean getVoipOff();
    }

    public interface UserPhoneInfoList {
        List<UserPhoneInfo> getUserPhoneInfosList();
    }

    public interface UserPhoneInfo {
        String getCountryCode();

        String getCountryId();

        String getPhoneNumber();
    }

    public static final class AlterHost {
        private final String hostID;
        private final String firstName;
        private final String lastName;
        private final String email;
        private final long pmi;

        private AlterHost(Builder builder) {
            hostID = builder.hostID;
            firstName = builder.firstName;
            lastName = builder.lastName;
            email = builder.email;
            pmi = builder.pmi;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }

        public static final class Builder {
            private String hostID = "";
            private String firstName = "";
            private String lastName = "";
            private String email = "";
            private long pmi;

            /**
             * Unlike a protobuf-generated builder, whose string setters throw NullPointerException
             * on null, these setters store null as given and build() keeps it, so getFirstName(),
             * getLastName() or getEmail() can then return null instead of the empty default.
             */
            public Builder setHostID(String hostID) {
                this.hostID = hostID;
                return this;
            }

            public Builder setFirstName(String firstName) {
                this.firstName = firstName;
                return this;
            }

            public Builder setLastName(String lastName) {
                this.lastName = lastName;
                return this;
            }

            public Builder setEmail(String email) {
                this.email = email;
                return this;
            }

            public Builder setPmi(long pmi) {
                this.pmi = pmi;
                return this;
            }

            public AlterHost build() {
                return new AlterHost(this);
            }
        }
    }
}
