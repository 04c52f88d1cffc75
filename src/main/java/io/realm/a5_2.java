/*
 * Getter and setter pairs for a push rule record: rule id, pattern, an enabled flag, actions held
 * as one string, and a Realm list of PushConditionEntity conditions.
 */
package io.realm;

import org.gallarel.android.sdk.internal.database.model.PushConditionEntity;

@SuppressWarnings("all")
public interface a5_2 {
    public String realmGet$actionsStr();
    public RealmList<PushConditionEntity> realmGet$conditions();
    public boolean realmGet$enabled();
    public String realmGet$pattern();
    public String realmGet$ruleId();
    public void realmSet$actionsStr(String value);
    public void realmSet$conditions(RealmList<PushConditionEntity> value);
    public void realmSet$enabled(boolean value);
    public void realmSet$pattern(String value);
    public void realmSet$ruleId(String value);
}
