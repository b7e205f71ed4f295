// Stand-in for the User Messaging Platform consent SDK: the consent request parameters.
package consent;

import com.bumptech.glide.manager.t_2;

public final class ConsentParams {
    public final boolean tagForUnderAgeOfConsent;

    public ConsentParams(t_2 builder) {
        this.tagForUnderAgeOfConsent = builder.c;
    }
}
