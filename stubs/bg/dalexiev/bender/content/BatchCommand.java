// Stand-in for Bender (bg.dalexiev:bender, not served by any registry): applies insert, update and
// delete commands as one ContentResolver.applyBatch call. Written from this app's callers only.
package bg.dalexiev.bender.content;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.OperationApplicationException;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class BatchCommand extends BaseResolverCommand<ContentProviderResult[], BatchCommand> {

    private String authority;
    private final List<BaseResolverCommand<?, ?>> commands = new ArrayList<>();

    BatchCommand(ContentResolver resolver) {
        super(resolver);
    }

    public BatchCommand withAuthority(String authority) {
        this.authority = authority;
        return this;
    }

    public BatchCommand addInsert(InsertCommand command) {
        commands.add(command);
        return this;
    }

    public BatchCommand addUpdate(UpdateCommand command) {
        commands.add(command);
        return this;
    }

    public BatchCommand addDelete(DeleteCommand command) {
        commands.add(command);
        return this;
    }

    /** Result i belongs to the i-th added command. */
    @Override
    public ContentProviderResult[] execute() {
        if (authority == null) {
            throw new IllegalStateException("No authority given; call withAuthority first");
        }
        ArrayList<ContentProviderOperation> operations = new ArrayList<>(commands.size());
        for (BaseResolverCommand<?, ?> command : commands) {
            if (command instanceof InsertCommand) {
                operations.add(((InsertCommand) command).toOperation(notify));
            } else if (command instanceof UpdateCommand) {
                operations.add(((UpdateCommand) command).toOperation(notify));
            } else {
                operations.add(((DeleteCommand) command).toOperation(notify));
            }
        }
        try {
            return resolver.applyBatch(authority, operations);
        } catch (RemoteException | OperationApplicationException e) {
            throw new IllegalStateException("Batch on " + authority + " failed", e);
        }
    }
}
