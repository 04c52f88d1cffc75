package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.gallarel.android.sdk.internal.database.model.BreadcrumbsEntity;
import org.gallarel.android.sdk.internal.database.model.ChunkEntity;
import org.gallarel.android.sdk.internal.database.model.CurrentStateEventEntity;
import org.gallarel.android.sdk.internal.database.model.DraftEntity;
import org.gallarel.android.sdk.internal.database.model.EditAggregatedSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.EditionOfEvent;
import org.gallarel.android.sdk.internal.database.model.EventAnnotationsSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.EventEntity;
import org.gallarel.android.sdk.internal.database.model.EventInsertEntity;
import org.gallarel.android.sdk.internal.database.model.FilterEntity;
import org.gallarel.android.sdk.internal.database.model.HomeServerCapabilitiesEntity;
import org.gallarel.android.sdk.internal.database.model.IgnoredUserEntity;
import org.gallarel.android.sdk.internal.database.model.LocalRoomSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.PendingThreePidEntity;
import org.gallarel.android.sdk.internal.database.model.PollHistoryStatusEntity;
import org.gallarel.android.sdk.internal.database.model.PollResponseAggregatedSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.PreviewUrlCacheEntity;
import org.gallarel.android.sdk.internal.database.model.PushConditionEntity;
import org.gallarel.android.sdk.internal.database.model.PushRuleEntity;
import org.gallarel.android.sdk.internal.database.model.PushRulesEntity;
import org.gallarel.android.sdk.internal.database.model.PusherDataEntity;
import org.gallarel.android.sdk.internal.database.model.PusherEntity;
import org.gallarel.android.sdk.internal.database.model.ReactionAggregatedSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.ReadMarkerEntity;
import org.gallarel.android.sdk.internal.database.model.ReadReceiptEntity;
import org.gallarel.android.sdk.internal.database.model.ReadReceiptsSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.ReferencesAggregatedSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.RoomAccountDataEntity;
import org.gallarel.android.sdk.internal.database.model.RoomEntity;
import org.gallarel.android.sdk.internal.database.model.RoomMemberSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.RoomTagEntity;
import org.gallarel.android.sdk.internal.database.model.ScalarTokenEntity;
import org.gallarel.android.sdk.internal.database.model.SpaceChildSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.SpaceParentSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.SyncEntity;
import org.gallarel.android.sdk.internal.database.model.TimelineEventEntity;
import org.gallarel.android.sdk.internal.database.model.UserAccountDataEntity;
import org.gallarel.android.sdk.internal.database.model.UserDraftsEntity;
import org.gallarel.android.sdk.internal.database.model.UserEntity;
import org.gallarel.android.sdk.internal.database.model.UserThreePidEntity;
import org.gallarel.android.sdk.internal.database.model.WellknownIntegrationManagerConfigEntity;
import org.gallarel.android.sdk.internal.database.model.livelocation.LiveLocationShareAggregatedSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.presence.UserPresenceEntity;
import org.gallarel.android.sdk.internal.database.model.threads.ThreadListPageEntity;
import org.gallarel.android.sdk.internal.database.model.threads.ThreadSummaryEntity;

/**
 * Each model type of this module appears once in every chain below. The chains compare with
 * Class.equals, so only exact classes match, never subclasses, and branch order does not change
 * the result. A type added to one chain but left out of another fails at runtime through
 * getMissingProxyClassException.
 */
@RealmModule
class SessionRealmModuleMediator extends RealmProxyMediator {

    /**
     * Reports which model types are stored only inside a parent object rather than as top-level
     * rows. Any class not listed here throws instead of returning false.
     */
    @Override
    public final <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(ThreadSummaryEntity.class)) {
            return false;
        } else if (clazz.equals(ThreadListPageEntity.class)) {
            return false;
        } else if (clazz.equals(UserPresenceEntity.class)) {
            return false;
        } else if (clazz.equals(LiveLocationShareAggregatedSummaryEntity.class)) {
            return false;
        } else if (clazz.equals(WellknownIntegrationManagerConfigEntity.class)) {
            return false;
        } else if (clazz.equals(UserThreePidEntity.class)) {
            return false;
        } else if (clazz.equals(UserEntity.class)) {
            return false;
        } else if (clazz.equals(UserDraftsEntity.class)) {
            return false;
        } else if (clazz.equals(UserAccountDataEntity.class)) {
            return false;
        } else if (clazz.equals(TimelineEventEntity.class)) {
            return false;
        } else if (clazz.equals(SyncEntity.class)) {
            return false;
        } else if (clazz.equals(SpaceParentSummaryEntity.class)) {
            return false;
        } else if (clazz.equals(SpaceChildSummaryEntity.class)) {
            return false;
        } else if (clazz.equals(ScalarTokenEntity.class)) {
            return false;
        } else if (clazz.equals(RoomTagEntity.class)) {
            return false;
        } else if (clazz.equals(RoomSummaryEntity.class)) {
            return false;
        } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
            return false;
        } else if (clazz.equals(RoomEntity.class)) {
            return false;
        } else if (clazz.equals(RoomAccountDataEntity.class)) {
            // RoomAccountDataEntity is one of exactly two embedded types in this module. Its flag
            // must agree with the branch in updateEmbeddedObject that updates it instead of
            // throwing.
            return true;
        } else if (clazz.equals(ReferencesAggregatedSummaryEntity.class)) {
            return false;
        } else if (clazz.equals(ReadReceiptsSummaryEntity.class)) {
            return false;
        } else if (clazz.equals(ReadReceiptEntity.class)) {
            return false;
        } else if (clazz.equals(ReadMarkerEntity.class)) {
            return false;
        } else if (clazz.equals(ReactionAggregatedSummaryEntity.class)) {
            return false;
        } else if (clazz.equals(PusherEntity.class)) {
            return false;
        } else if (clazz.equals(PusherDataEntity.class)) {
            return false;
        } else if (clazz.equals(PushRulesEntity.class)) {
            return false;
        } else if (clazz.equals(PushRuleEntity.class)) {
            return false;
        } else if (clazz.equals(PushConditionEntity.class)) {
            return false;
        } else if (clazz.equals(PreviewUrlCacheEntity.class)) {
            return false;
        } else if (clazz.equals(PollResponseAggregatedSummaryEntity.class)) {
            return false;
        } else if (clazz.equals(PollHistoryStatusEntity.class)) {
            return false;
        } else if (clazz.equals(PendingThreePidEntity.class)) {
            return false;
        } else if (clazz.equals(LocalRoomSummaryEntity.class)) {
            return false;
        } else if (clazz.equals(IgnoredUserEntity.class)) {
            return false;
        } else if (clazz.equals(HomeServerCapabilitiesEntity.class)) {
            return false;
        } else if (clazz.equals(FilterEntity.class)) {
            return false;
        } else if (clazz.equals(EventInsertEntity.class)) {
            return false;
        } else if (clazz.equals(EventEntity.class)) {
            return false;
        } else if (clazz.equals(EventAnnotationsSummaryEntity.class)) {
            return false;
        } else if (clazz.equals(EditionOfEvent.class)) {
            // EditionOfEvent is the other embedded type. Changing either flag without changing its
            // updateEmbeddedObject branch leaves the two methods disagreeing about how the object
            // is stored.
            return true;
        } else if (clazz.equals(EditAggregatedSummaryEntity.class)) {
            return false;
        } else if (clazz.equals(DraftEntity.class)) {
            return false;
        } else if (clazz.equals(CurrentStateEventEntity.class)) {
            return false;
        } else if (clazz.equals(ChunkEntity.class)) {
            return false;
        } else if (clazz.equals(BreadcrumbsEntity.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the proxy subclass for a model type and binds it to the given realm, row and column
     * info. The binding goes through the shared object context, not constructor arguments.
     */
    @SuppressWarnings("cast")
    @Override
    public final <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is filled before checkClass and before any proxy is constructed. The finally
        // block clears it on every path, including when checkClass throws or no proxy matches, so
        // row and column info from this call never carry over to the next object created from the
        // same context.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // This check runs after the context is set, so a rejected class still passes through
            // the finally and leaves the context cleared.
            checkClass(clazz);

            // Each proxy is a subclass of its model type, so clazz.cast succeeds and returns E.
            // Proxy names are not uniform. LiveLocationShareAggregatedSummaryEntityProxy,
            // RoomEntityProxy and RoomAccountDataEntityProxy have no "Realm" in the name, while
            // the rest end in RealmProxy. Each name must match its generated class exactly.
            if (clazz.equals(ThreadSummaryEntity.class)) {
                return clazz.cast(new ThreadSummaryEntityRealmProxy());
            } else if (clazz.equals(ThreadListPageEntity.class)) {
                return clazz.cast(new ThreadListPageEntityRealmProxy());
            } else if (clazz.equals(UserPresenceEntity.class)) {
                return clazz.cast(new UserPresenceEntityRealmProxy());
            } else if (clazz.equals(LiveLocationShareAggregatedSummaryEntity.class)) {
                return clazz.cast(new LiveLocationShareAggregatedSummaryEntityProxy());
            } else if (clazz.equals(WellknownIntegrationManagerConfigEntity.class)) {
                return clazz.cast(new WellknownIntegrationManagerConfigEntityRealmProxy());
            } else if (clazz.equals(UserThreePidEntity.class)) {
                return clazz.cast(new UserThreePidEntityRealmProxy());
            } else if (clazz.equals(UserEntity.class)) {
                return clazz.cast(new UserEntityRealmProxy());
            } else if (clazz.equals(UserDraftsEntity.class)) {
                return clazz.cast(new UserDraftsEntityRealmProxy());
            } else if (clazz.equals(UserAccountDataEntity.class)) {
                return clazz.cast(new UserAccountDataEntityRealmProxy());
            } else if (clazz.equals(TimelineEventEntity.class)) {
                return clazz.cast(new TimelineEventEntityRealmProxy());
            } else if (clazz.equals(SyncEntity.class)) {
                return clazz.cast(new SyncEntityRealmProxy());
            } else if (clazz.equals(SpaceParentSummaryEntity.class)) {
                return clazz.cast(new SpaceParentSummaryEntityRealmProxy());
            } else if (clazz.equals(SpaceChildSummaryEntity.class)) {
                return clazz.cast(new SpaceChildSummaryEntityRealmProxy());
            } else if (clazz.equals(ScalarTokenEntity.class)) {
                return clazz.cast(new ScalarTokenEntityRealmProxy());
            } else if (clazz.equals(RoomTagEntity.class)) {
                return clazz.cast(new RoomTagEntityRealmProxy());
            } else if (clazz.equals(RoomSummaryEntity.class)) {
                return clazz.cast(new RoomSummaryEntityRealmProxy());
            } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
                return clazz.cast(new RoomMemberSummaryEntityRealmProxy());
            } else if (clazz.equals(RoomEntity.class)) {
                // RoomEntity and RoomAccountDataEntity use the ...Proxy naming, not ...RealmProxy.
                return clazz.cast(new RoomEntityProxy());
            } else if (clazz.equals(RoomAccountDataEntity.class)) {
                return clazz.cast(new RoomAccountDataEntityProxy());
            } else if (clazz.equals(ReferencesAggregatedSummaryEntity.class)) {
                return clazz.cast(new ReferencesAggregatedSummaryEntityRealmProxy());
            } else if (clazz.equals(ReadReceiptsSummaryEntity.class)) {
                return clazz.cast(new ReadReceiptsSummaryEntityRealmProxy());
            } else if (clazz.equals(ReadReceiptEntity.class)) {
                return clazz.cast(new ReadReceiptEntityRealmProxy());
            } else if (clazz.equals(ReadMarkerEntity.class)) {
                return clazz.cast(new ReadMarkerEntityRealmProxy());
            } else if (clazz.equals(ReactionAggregatedSummaryEntity.class)) {
                return clazz.cast(new ReactionAggregatedSummaryEntityRealmProxy());
            } else if (clazz.equals(PusherEntity.class)) {
                return clazz.cast(new PusherEntityRealmProxy());
            } else if (clazz.equals(PusherDataEntity.class)) {
                return clazz.cast(new PusherDataEntityRealmProxy());
            } else if (clazz.equals(PushRulesEntity.class)) {
                return clazz.cast(new PushRulesEntityRealmProxy());
            } else if (clazz.equals(PushRuleEntity.class)) {
                return clazz.cast(new PushRuleEntityRealmProxy());
            } else if (clazz.equals(PushConditionEntity.class)) {
                return clazz.cast(new PushConditionEntityRealmProxy());
            } else if (clazz.equals(PreviewUrlCacheEntity.class)) {
                return clazz.cast(new PreviewUrlCacheEntityRealmProxy());
            } else if (clazz.equals(PollResponseAggregatedSummaryEntity.class)) {
                return clazz.cast(new PollResponseAggregatedSummaryEntityRealmProxy());
            } else if (clazz.equals(PollHistoryStatusEntity.class)) {
                return clazz.cast(new PollHistoryStatusEntityRealmProxy());
            } else if (clazz.equals(PendingThreePidEntity.class)) {
                return clazz.cast(new PendingThreePidEntityRealmProxy());
            } else if (clazz.equals(LocalRoomSummaryEntity.class)) {
                return clazz.cast(new LocalRoomSummaryEntityRealmProxy());
            } else if (clazz.equals(IgnoredUserEntity.class)) {
                return clazz.cast(new IgnoredUserEntityRealmProxy());
            } else if (clazz.equals(HomeServerCapabilitiesEntity.class)) {
                return clazz.cast(new HomeServerCapabilitiesEntityRealmProxy());
            } else if (clazz.equals(FilterEntity.class)) {
                return clazz.cast(new FilterEntityRealmProxy());
            } else if (clazz.equals(EventInsertEntity.class)) {
                return clazz.cast(new EventInsertEntityRealmProxy());
            } else if (clazz.equals(EventEntity.class)) {
                return clazz.cast(new EventEntityRealmProxy());
            } else if (clazz.equals(EventAnnotationsSummaryEntity.class)) {
                return clazz.cast(new EventAnnotationsSummaryEntityRealmProxy());
            } else if (clazz.equals(EditionOfEvent.class)) {
                return clazz.cast(new EditionOfEventRealmProxy());
            } else if (clazz.equals(EditAggregatedSummaryEntity.class)) {
                return clazz.cast(new EditAggregatedSummaryEntityRealmProxy());
            } else if (clazz.equals(DraftEntity.class)) {
                return clazz.cast(new DraftEntityRealmProxy());
            } else if (clazz.equals(CurrentStateEventEntity.class)) {
                return clazz.cast(new CurrentStateEventEntityRealmProxy());
            } else if (clazz.equals(ChunkEntity.class)) {
                return clazz.cast(new ChunkEntityRealmProxy());
            } else if (clazz.equals(BreadcrumbsEntity.class)) {
                return clazz.cast(new BreadcrumbsEntityRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs whether the method returns or throws, so the context is empty again once
            // newInstance exits.
            objectContext.clear();
        }
    }

    @Override
    public final boolean t() {
        return true;
    }

    /**
     * Copies an embedded child into its parent. Only RoomAccountDataEntity and EditionOfEvent do
     * any work. Every other known type throws, and an unknown type throws the missing-proxy
     * exception, so callers must pass only types that isEmbedded reports as true.
     */
    @Override
    public final void updateEmbeddedObject(Realm context, RealmModel parent, RealmModel child, HashMap ccache) {
        Set set = Collections.EMPTY_SET;
        // The child is expected to be a proxy instance. Taking its superclass gives the model
        // class, for example EditionOfEventRealmProxy resolves to EditionOfEvent. A plain model
        // instance passed here resolves to its own parent type instead and normally reaches the
        // final else.
        Class clazz = child.getClass().getSuperclass();

        // Non-embedded types throw, and the fully qualified class name is passed in. These strings
        // are literals, so they must be updated by hand if a model class is renamed or moved to
        // another package.
        if (clazz.equals(ThreadSummaryEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.threads.ThreadSummaryEntity");
        } else if (clazz.equals(ThreadListPageEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.threads.ThreadListPageEntity");
        } else if (clazz.equals(UserPresenceEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.presence.UserPresenceEntity");
        } else if (clazz.equals(LiveLocationShareAggregatedSummaryEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.livelocation.LiveLocationShareAggregatedSummaryEntity");
        } else if (clazz.equals(WellknownIntegrationManagerConfigEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.WellknownIntegrationManagerConfigEntity");
        } else if (clazz.equals(UserThreePidEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.UserThreePidEntity");
        } else if (clazz.equals(UserEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.UserEntity");
        } else if (clazz.equals(UserDraftsEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.UserDraftsEntity");
        } else if (clazz.equals(UserAccountDataEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.UserAccountDataEntity");
        } else if (clazz.equals(TimelineEventEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.TimelineEventEntity");
        } else if (clazz.equals(SyncEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.SyncEntity");
        } else if (clazz.equals(SpaceParentSummaryEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.SpaceParentSummaryEntity");
        } else if (clazz.equals(SpaceChildSummaryEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.SpaceChildSummaryEntity");
        } else if (clazz.equals(ScalarTokenEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.ScalarTokenEntity");
        } else if (clazz.equals(RoomTagEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.RoomTagEntity");
        } else if (clazz.equals(RoomSummaryEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity");
        } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.RoomMemberSummaryEntity");
        } else if (clazz.equals(RoomEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.RoomEntity");
        } else if (clazz.equals(RoomAccountDataEntity.class)) {
            // Both parent and child are cast to RoomAccountDataEntity, so the parent must be the
            // same type as the child. A parent of any other type fails with ClassCastException
            // before the update runs. This call does not receive the ccache map.
            RoomAccountDataEntityProxy.updateEmbeddedObject(context, (RoomAccountDataEntity) parent, (RoomAccountDataEntity) child);
        } else if (clazz.equals(ReferencesAggregatedSummaryEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.ReferencesAggregatedSummaryEntity");
        } else if (clazz.equals(ReadReceiptsSummaryEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.ReadReceiptsSummaryEntity");
        } else if (clazz.equals(ReadReceiptEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.ReadReceiptEntity");
        } else if (clazz.equals(ReadMarkerEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.ReadMarkerEntity");
        } else if (clazz.equals(ReactionAggregatedSummaryEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.ReactionAggregatedSummaryEntity");
        } else if (clazz.equals(PusherEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.PusherEntity");
        } else if (clazz.equals(PusherDataEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.PusherDataEntity");
        } else if (clazz.equals(PushRulesEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.PushRulesEntity");
        } else if (clazz.equals(PushRuleEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.PushRuleEntity");
        } else if (clazz.equals(PushConditionEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.PushConditionEntity");
        } else if (clazz.equals(PreviewUrlCacheEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.PreviewUrlCacheEntity");
        } else if (clazz.equals(PollResponseAggregatedSummaryEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.PollResponseAggregatedSummaryEntity");
        } else if (clazz.equals(PollHistoryStatusEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.PollHistoryStatusEntity");
        } else if (clazz.equals(PendingThreePidEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.PendingThreePidEntity");
        } else if (clazz.equals(LocalRoomSummaryEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.LocalRoomSummaryEntity");
        } else if (clazz.equals(IgnoredUserEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.IgnoredUserEntity");
        } else if (clazz.equals(HomeServerCapabilitiesEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.HomeServerCapabilitiesEntity");
        } else if (clazz.equals(FilterEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.FilterEntity");
        } else if (clazz.equals(EventInsertEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.EventInsertEntity");
        } else if (clazz.equals(EventEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.EventEntity");
        } else if (clazz.equals(EventAnnotationsSummaryEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.EventAnnotationsSummaryEntity");
        } else if (clazz.equals(EditionOfEvent.class)) {
            // Unlike the RoomAccountDataEntity branch, this update receives ccache, and both
            // objects are cast to EditionOfEvent. Keep the casts and the parent type consistent
            // with the embedded flag at the top of the file.
            EditionOfEventRealmProxy.update(context, (EditionOfEvent) parent, (EditionOfEvent) child, ccache);
        } else if (clazz.equals(EditAggregatedSummaryEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.EditAggregatedSummaryEntity");
        } else if (clazz.equals(DraftEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.DraftEntity");
        } else if (clazz.equals(CurrentStateEventEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.CurrentStateEventEntity");
        } else if (clazz.equals(ChunkEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.ChunkEntity");
        } else if (clazz.equals(BreadcrumbsEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.BreadcrumbsEntity");
        } else {
            // Reached for a class that is not part of this module, including a plain model
            // instance whose superclass is not a model type. The same exception is used in
            // isEmbedded and newInstance, so all three methods reject unknown types the same way.
            throw getMissingProxyClassException(clazz);
        }
    }

}
